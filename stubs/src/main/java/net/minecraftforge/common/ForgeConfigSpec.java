// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // A missing file, a missing value or one out of range gives the default.
    public void load(Path file) throws Exception {
        Config config = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
        for (ConfigValue<?> value : values) value.read(config.get(value.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String... comment) { return this; }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(), name, def, n -> n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(), name, def, n -> n instanceof Double || n.longValue() < min || n.longValue() > max ? null : n.intValue());
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T def, Function<Number, T> inRange) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.def = def;
            value.inRange = inRange;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T def, value;
        Function<Number, T> inRange;

        void read(Object raw) { value = raw instanceof Number n ? inRange.apply(n) : null; }

        public T get() { return value == null ? def : value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
