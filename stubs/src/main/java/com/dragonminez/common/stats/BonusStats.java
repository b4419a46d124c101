// Stand-in for the host mod's bonus stats.
package com.dragonminez.common.stats;

import java.util.*;

public class BonusStats {
    public record Bonus(String operation, double value) {}

    public final Map<String, Map<String, Bonus>> bonuses = new HashMap<>();

    public void addBonus(String stat, String name, String operation, double value) {
        bonuses.computeIfAbsent(stat, k -> new HashMap<>()).put(name, new Bonus(operation, value));
    }

    public void removeBonus(String stat, String name) { bonuses.getOrDefault(stat, new HashMap<>()).remove(name); }
}
