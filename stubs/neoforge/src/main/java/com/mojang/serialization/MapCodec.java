// Stand-in for DataFixerUpper MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public final class MapCodec<A> {
  private final String name;
  private final Codec<A> codec;
  private final A defaultValue;

  MapCodec(String name, Codec<A> codec, A defaultValue) { this.name = name; this.codec = codec; this.defaultValue = defaultValue; }

  public DataResult<A> decode(JsonObject object) {
    JsonElement value = object.get(name);
    if (value == null) return defaultValue != null ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name + " in " + object);
    DataResult<A> result = codec.parse(value);
    return result.isSuccess() ? result : DataResult.error(() -> name + ": " + result);
  }

  public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
