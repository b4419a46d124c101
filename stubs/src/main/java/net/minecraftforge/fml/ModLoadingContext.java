// Stand-in: Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String activeMod;
    final Map<Path, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // All types go under config here; Forge keeps SERVER configs in each world's serverconfig
        // folder.
        configs.put(Path.of("config", activeMod + "-" + type.name().toLowerCase() + ".toml"), spec);
    }
}
