// Stand-in: the host mod's player stats, with their bonuses.
package com.dragonminez.common.stats;

import java.util.*;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class StatsData implements ICapabilityProvider {
    private final Stats stats = new Stats();
    private final BonusStats bonusStats = new BonusStats();
    public final Map<String, Map<String, Double>> multipliers = new HashMap<>();
    public int level = 1;

    public Stats getStats() { return stats; }
    public int getLevel() { return level; }
    public BonusStats getBonusStats() { return bonusStats; }

    // The product of the stat's "*" bonuses; 1 when it has none.
    public double getTotalMultiplier(String stat) {
        return multipliers.getOrDefault(stat, Map.of()).values().stream().reduce(1.0, (a, b) -> a * b);
    }

    public class BonusStats {
        public void addBonus(String stat, String name, String operation, double value) {
            if (operation.equals("*")) multipliers.computeIfAbsent(stat, k -> new HashMap<>()).put(name, value);
        }

        public void removeBonus(String stat, String name) { multipliers.getOrDefault(stat, new HashMap<>()).remove(name); }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == StatsCapability.INSTANCE ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
