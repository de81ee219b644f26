// Stand-in for DataFixerUpper RecordCodecBuilder: decodes a JSON object field by field.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    // Codec.fieldOf makes a field; this types it for the record.
    @SuppressWarnings("unchecked")
    public <R> RecordCodecBuilder<R, F> forGetter(Function<R, F> getter) { return (RecordCodecBuilder<R, F>) this; }

    /**
     * This yields a decode-only codec over JSON objects, whereas the DataFixerUpper version builds
     * a codec that can also encode through the getters.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        Function<JsonObject, O> decoder = builder.apply(new Instance<>()).decoder;
        return json -> decoder.apply(json.getAsJsonObject());
    }

    public static <O, R> RecordCodecBuilder<O, R> combine(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], R> constructor) {
        return new RecordCodecBuilder<>(json -> constructor.apply(fields.stream().map(f -> f.decoder.apply(json)).toArray()));
    }

    public static final class Instance<O> {
        @SafeVarargs
        public final Products.P<O> group(RecordCodecBuilder<O, ?>... fields) { return new Products.P<>(List.of(fields)); }
    }
}
