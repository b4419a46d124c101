// Stand-in: the host mod's stats capability.
package com.dragonminez.common.stats;

import net.minecraftforge.common.capabilities.*;

public class StatsCapability {
    public static final Capability<StatsData> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {});
}
