// Stand-in for the host mod's bonus stats: named bonuses per stat, each an operation and a value.
package com.dragonminez.common.stats;

import java.util.HashMap;
import java.util.Map;

public class BonusStats {
    public record Bonus(String operation, double value) {}

    public final Map<String, Map<String, Bonus>> bonuses = new HashMap<>();

    public void addBonus(String stat, String name, String operation, double value) {
        bonuses.computeIfAbsent(stat, k -> new HashMap<>()).put(name, new Bonus(operation, value));
    }

    public void removeBonus(String stat, String name) { bonuses.getOrDefault(stat, new HashMap<>()).remove(name); }
}
