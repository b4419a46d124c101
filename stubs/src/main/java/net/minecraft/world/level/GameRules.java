// Stand-in: Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    /**
     * A plain name here, not Minecraft's rule key object.
     */
    public static final String f_46133_ = "keepInventory";
    private final Set<String> on = new HashSet<>();

    public boolean m_46207_(String rule) { return on.contains(rule); }
    public void set(String rule, boolean value) { if (value) on.add(rule); else on.remove(rule); }
}
