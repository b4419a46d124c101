// Stand-in: the host mod's config.
package com.dragonminez.common.config;

public class ConfigManager {
    private static final ServerConfig SERVER = new ServerConfig();

    public static ServerConfig getServerConfig() { return SERVER; }

    public static class ServerConfig {
        private final Gameplay gameplay = new Gameplay();

        public Gameplay getGameplay() { return gameplay; }
    }

    public static class Gameplay {
        public int tpPerHit = 5;

        public int getTpPerHit() { return tpPerHit; }
    }
}
