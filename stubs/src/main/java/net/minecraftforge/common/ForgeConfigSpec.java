// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Values here are read only when load(Path) is called on the spec, whereas Forge loads specs that
 * a mod registers as configs; before loading, get throws as it does in Forge.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // Host: reads the file, puts a missing or invalid value back to its default and writes the file back when it changed.
    public synchronized void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            boolean changed = !Files.exists(file);
            try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
                if (!changed) cfg.load();
                for (ConfigValue<?> v : values) changed |= v.load(cfg);
                if (changed) cfg.save();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public IntValue defineInRange(String path, int def, int min, int max) {
            return add(new IntValue(path, def, min, max));
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return add(new DoubleValue(path, def, min, max));
        }

        private <V extends ConfigValue<?>> V add(V v) {
            v.comment = (comment == null ? "" : comment + "\n") + "Range: " + v.min + " ~ " + v.max;
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T def, min, max;
        String comment;
        volatile T value;

        ConfigValue(String path, T def, T min, T max) {
            this.path = path;
            this.def = def;
            this.min = min;
            this.max = max;
        }

        T accept(Object raw) { return null; }

        boolean load(CommentedConfig cfg) {
            T v = accept(cfg.get(path));
            cfg.setComment(path, comment);
            boolean fix = v == null;
            if (fix) cfg.set(path, v = def);
            value = v;
            return fix;
        }

        @Override public T get() {
            T v = value;
            if (v == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return v;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int def, int min, int max) { super(path, def, min, max); }

        @Override Integer accept(Object raw) {
            return (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min
                && ((Number) raw).longValue() <= max ? ((Number) raw).intValue() : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double def, double min, double max) { super(path, def, min, max); }

        @Override Double accept(Object raw) {
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null;
        }
    }
}
