// Stand-in for Minecraft 1.21.1 DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;

public final class DataComponentType<T> {
    private final Codec<T> codec;

    private DataComponentType(Codec<T> codec) { this.codec = codec; }

    public static <T> Builder<T> builder() { return new Builder<>(); }
    public Codec<T> codec() { return codec; }
    public String toString() { return String.valueOf(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.getKey(this)); }

    public static final class Builder<T> {
        private Codec<T> codec;
        public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
        /**
         * Accepts a missing codec; vanilla throws unless a stream codec was set.
         */
        public DataComponentType<T> build() { return new DataComponentType<>(codec); }
    }
}
