// Stand-in for DataFixerUpper DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
  private final R value;
  private final Supplier<String> error;

  private DataResult(R value, Supplier<String> error) { this.value = value; this.error = error; }

  public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
  public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
  public boolean isSuccess() { return error == null; }
  public Optional<R> result() { return Optional.ofNullable(value); }
  public R getOrThrow() { if (error != null) throw new IllegalStateException(error.get()); return value; }
  public String toString() { return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + error.get() + "']"; }
}
