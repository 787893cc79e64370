// Stand-in for Forge 47's net.minecraftforge.common.ForgeConfigSpec, not the real class: integer
// values in sections, read from a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** Reads every value from the file: one out of its range is brought into it, a missing one (or no file) keeps its default. */
    public void load(Path file) {
        // Writes nothing back; Forge creates a missing file from the defaults and saves corrected
        // values.
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (IntValue value : values) {
            Object raw = config.get(value.path);
            value.value = raw instanceof Number number ? Math.max(value.min, Math.min(value.max, number.intValue())) : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        /** The stand-in writes no file, so the comments are not kept. */
        public Builder comment(String comment) {
            return this;
        }

        /**
         * Keeps a dotted name as one key; Forge splits it into nested sections.
         */
        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            IntValue value = new IntValue(fullPath, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            return Pair.of(holder, new ForgeConfigSpec(values));
        }
    }

    /** Has no value until the config is loaded. */
    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private Integer value;

        private IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        @Override
        public Integer get() {
            // Null before load, where Forge throws an IllegalStateException.
            return value;
        }
    }
}
