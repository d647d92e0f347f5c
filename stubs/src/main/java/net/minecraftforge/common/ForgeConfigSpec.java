// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private boolean loaded;
    public void acceptConfig() { loaded = true; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        public Builder comment(String comment) { return this; }

        /**
         * min and max are ignored here, so values outside the range are not corrected as Forge's
         * config would.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, defaultValue); }

        /**
         * The element validator is ignored here, unlike Forge.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, defaultValue);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private T value;

        ConfigValue(ForgeConfigSpec spec, T defaultValue) {
            this.spec = spec;
            this.value = defaultValue;
        }

        public T get() {
            if (!spec.loaded) { throw new IllegalStateException("Cannot get config value before config is loaded"); }
            return value;
        }

        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, int defaultValue) { super(spec, defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, boolean defaultValue) { super(spec, defaultValue); }
    }
}
