package com.galvevik.util;

public class WeightPenaltyCalculator {

    /**
     * 1.0 up to the optimal weight for the level (level / 2, where WeightMultiplierCalculator's
     * curve peaks). Above it, the optimal weight divided by the weight, so heavier weights cut more.
     */
    public static double getStatMultiplier(int level, int weight) {
        // No weight leaves the stats unchanged.
        if (weight <= 0) return 1.0;
        double optimalWeight = level / 2.0;
        if (weight <= optimalWeight) return 1.0;
        return optimalWeight / weight;
    }
}
