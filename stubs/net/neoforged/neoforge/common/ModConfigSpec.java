// Stand-in for NeoForge's config spec, kept in a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(final List<ConfigValue<?>> values) {
        this.values = values;
    }

    // Host side: reads the file, puts back the default of each missing or invalid value, writes it.
    public void load(final Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        config.load();
        for (final ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
            }
            config.setComment(value.path, value.comment);
        }
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<String> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(final String name) {
            sections.add(name);
            return this;
        }

        public Builder pop() {
            sections.remove(sections.size() - 1);
            return this;
        }

        // Comments pile up until the next value takes them.
        public Builder comment(final String text) {
            comment = comment == null ? text : comment + "\n" + text;
            return this;
        }

        // The host reads its files only at start.
        public Builder gameRestart() {
            // Does nothing here, while NeoForge marks the next value as needing a game restart.
            return this;
        }

        public BooleanValue define(final String name, final boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance);
        }

        public DoubleValue defineInRange(final String name, final double defaultValue, final double min, final double max) {
            // Unlike NeoForge, writes no range line into the value's file comment.
            return add(new DoubleValue(), name, defaultValue, raw -> raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max);
        }

        private <T, V extends ConfigValue<T>> V add(final V value, final String name, final T defaultValue, final Predicate<Object> valid) {
            // Dotted names nest in their own sections too.
            value.path = String.join(".", sections) + "." + name;
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            final ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        String path;
        T defaultValue;
        Predicate<Object> valid;
        String comment;

        T convert(final Object raw) {
            return (T) raw;
        }

        public T get() {
            return convert(loaded().get(path));
        }

        public void set(final T value) {
            loaded().set(path, value);
        }

        private CommentedFileConfig loaded() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double convert(final Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
