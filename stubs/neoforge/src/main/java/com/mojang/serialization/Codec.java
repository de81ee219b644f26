// Stand-in for DataFixerUpper Codec.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

@FunctionalInterface
public interface Codec<A> {
  Codec<Float> FLOAT = primitive(JsonElement::getAsFloat);
  Codec<Double> DOUBLE = primitive(JsonElement::getAsDouble);
  Codec<Integer> INT = primitive(JsonElement::getAsInt);
  Codec<Boolean> BOOL = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
      ? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json);
  Codec<String> STRING = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
      ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json);

  DataResult<A> parse(JsonElement json);

  default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }
  default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, defaultValue); }

  private static <N extends Number> Codec<N> primitive(Function<JsonElement, N> read) {
    return json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
        ? DataResult.success(read.apply(json)) : DataResult.error(() -> "Not a number: " + json);
  }
}
