/*
 * Holds the per-thread flag that tells gravity reads to leave out carried weight, and computes a
 * "relative level" from stats after their multipliers.
 */
package com.galvevik.util;

import com.dragonminez.common.stats.Stats;
import com.dragonminez.common.stats.StatsData;

public class WeightsUtils {

    /**
     * Thread-local with a default of false, so setting it on one thread leaves gravity reads on
     * other threads unaffected.
     */
    public static final ThreadLocal<Boolean> IGNORE_WEIGHT = ThreadLocal.withInitial(() -> false);

    public static double getRelativeLevel(StatsData statsData) {
        Stats baseStats = statsData.getStats();
        int currentBaseLevel = statsData.getLevel();

        int totalBaseStats = baseStats.getTotalStats();
        // Assumes 6 stat points per level gained, so level 11 with a total of 100 means 40 initial
        // points.
        int initialStats = totalBaseStats - (currentBaseLevel - 1) * 6;

        double boostedTotal = 0.0;
        boostedTotal += baseStats.getStrength() * statsData.getTotalMultiplier("STR");
        boostedTotal += baseStats.getStrikePower() * statsData.getTotalMultiplier("SKP");
        boostedTotal += baseStats.getResistance() * statsData.getTotalMultiplier("RES");
        boostedTotal += baseStats.getVitality() * statsData.getTotalMultiplier("VIT");
        boostedTotal += baseStats.getKiPower() * statsData.getTotalMultiplier("PWR");
        boostedTotal += baseStats.getEnergy() * statsData.getTotalMultiplier("ENE");

        // With all multipliers at 1 this gives back the base level: (100 - 40) / 6 + 1 = 11. With
        // 1.5 on every stat the boosted total is 150, giving about 19.33.
        return (boostedTotal - initialStats) / 6.0 + 1.0;
    }
}
