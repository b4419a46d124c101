// Stand-in: Forge's ForgeConfigSpec, over night-config's ConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final ConfigSpec spec;
    private Config config = Config.inMemory();

    ForgeConfigSpec(ConfigSpec spec) { this.spec = spec; spec.correct(config); }

    // Values missing from the file or out of range take their defaults.
    public void load(Path file) throws IOException {
        // Nothing is written back, unlike Forge, which creates or corrects the file on disk.
        Config read = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
        spec.correct(read);
        config = read;
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final List<String> path = new ArrayList<>();
        private ForgeConfigSpec built;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comments are dropped here; Forge writes them into the config file.
         */
        public Builder comment(String... comment) { return this; }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return define(new DoubleValue(), name, def, min, max); }
        public IntValue defineInRange(String name, int def, int min, int max) { return define(new IntValue(), name, def, min, max); }

        private <T extends Comparable<? super T>, V extends ConfigValue<T>> V define(V value, String name, T def, T min, T max) {
            value.builder = this;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            spec.defineInRange(value.path, def, min, max);
            return value;
        }

        public ForgeConfigSpec build() { return built = new ForgeConfigSpec(spec); }
    }

    public static class ConfigValue<T> {
        Builder builder;
        List<String> path;

        public T get() { return builder.built.config.get(path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
