// Stand-in for DataFixerUpper RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.datafixers.*;
import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
  private final Function<JsonObject, DataResult<F>> decoder;

  public RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder) { this.decoder = decoder; }

  public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
    RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
    return json -> json.isJsonObject() ? record.decoder.apply(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json);
  }

  public static <F extends K1, R> App<F, R> combine(List<? extends App<F, ?>> fields, Function<Object[], R> constructor) {
    @SuppressWarnings("unchecked")
    App<F, R> app = (App<F, R>) new RecordCodecBuilder<Object, R>(object -> {
      Object[] values = new Object[fields.size()];
      for (int i = 0; i < values.length; i++) {
        DataResult<?> value = ((RecordCodecBuilder<?, ?>) fields.get(i)).decoder.apply(object);
        if (!value.isSuccess()) return DataResult.error(value::toString);
        values[i] = value.getOrThrow();
      }
      return DataResult.success(constructor.apply(values));
    });
    return app;
  }

  public static final class Mu<O> implements K1 {}

  public static final class Instance<O> {
    public <A, B, C> Products.P3<Mu<O>, A, B, C> group(App<Mu<O>, A> a, App<Mu<O>, B> b, App<Mu<O>, C> c) { return new Products.P3<>(List.of(a, b, c)); }
    public <A, B, C, D> Products.P4<Mu<O>, A, B, C, D> group(App<Mu<O>, A> a, App<Mu<O>, B> b, App<Mu<O>, C> c, App<Mu<O>, D> d) { return new Products.P4<>(List.of(a, b, c, d)); }
    public <A, B, C, D, E> Products.P5<Mu<O>, A, B, C, D, E> group(App<Mu<O>, A> a, App<Mu<O>, B> b, App<Mu<O>, C> c, App<Mu<O>, D> d, App<Mu<O>, E> e) { return new Products.P5<>(List.of(a, b, c, d, e)); }
  }
}
