// Stand-in for Forge's ForgeConfigSpec: ranged int and double values read from a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // A missing file, a missing value or one out of range gives the default.
    public void load(Path file) throws IOException {
        Config config = Config.inMemory();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) { config = new TomlParser().parse(reader); }
        }
        for (ConfigValue<?> value : values) value.read(config.get(value.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String... comment) { return this; }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(key(name), def, n -> n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(key(name), def, n -> n.longValue() >= min && n.longValue() <= max && n.doubleValue() % 1 == 0 ? n.intValue() : null));
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        private final T def;
        private final Function<Number, T> inRange;
        private T value;

        ConfigValue(List<String> path, T def, Function<Number, T> inRange) {
            this.path = path;
            this.def = def;
            this.inRange = inRange;
            value = def;
        }

        void read(Object raw) {
            T read = raw instanceof Number n ? inRange.apply(n) : null;
            value = read == null ? def : read;
        }

        public T get() { return value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, Function<Number, Double> inRange) { super(path, def, inRange); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, Function<Number, Integer> inRange) { super(path, def, inRange); }
    }
}
