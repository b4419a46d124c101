package com.galvevik.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WeightsConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ServerConfig SERVER;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SERVER = new ServerConfig(builder);
        SERVER_SPEC = builder.build();
    }

    public static class ServerConfig {
        public final ForgeConfigSpec.DoubleValue tpMultiplierPeak;
        public final ForgeConfigSpec.IntValue maxTpPerHit;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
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
