// Stand-in for the host mod's player stats.
package com.dragonminez.common.stats;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class StatsData implements ICapabilityProvider {
    private final Stats stats = new Stats();
    private final BonusStats bonusStats = new BonusStats();
    public int level = 1;

    public Stats getStats() { return stats; }
    public int getLevel() { return level; }
    public BonusStats getBonusStats() { return bonusStats; }

    // The product of the stat's "*" bonuses; 1 when it has none.
    public double getTotalMultiplier(String stat) {
        return bonusStats.bonuses.getOrDefault(stat, java.util.Map.of()).values().stream()
                .filter(b -> b.operation().equals("*")).mapToDouble(BonusStats.Bonus::value).reduce(1.0, (a, b) -> a * b);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == StatsCapability.INSTANCE ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
