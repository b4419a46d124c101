/*
 * Builds the common config spec once, in a static initializer. CommonConfig first defines its
 * values on the builder under a "training" section, and only then is the spec built, so COMMON's
 * value handles are part of COMMON_SPEC.
 */
package com.galvevik.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WeightsConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // COMMON has to be constructed before build(), because values defined after build() would
        // not be part of the spec.
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }

    public static class CommonConfig {
        public final ForgeConfigSpec.DoubleValue tpMultiplierPeak;
        public final ForgeConfigSpec.IntValue maxTpPerHit;

        public CommonConfig(ForgeConfigSpec.Builder builder) {
            // push and pop must pair up; every value defined between them is stored under the
            // "training" section.
            builder.push("training");

            tpMultiplierPeak = builder
                    .comment("Peak TP multiplier when weight is optimal for your level.")
                    .defineInRange("tpMultiplierPeak", 3.0, 1.0, 100.0);

            maxTpPerHit = builder
                    .comment("Maximum TP that can be gained per combat hit.",
                             "If -1, there is no limit.",
                             "If the value is less than the base tpPerHit from DMZ config, the limit will be tpPerHit.")
                    .defineInRange("maxTpPerHit", -1, -1, Integer.MAX_VALUE);

            builder.pop();
        }
    }
}
