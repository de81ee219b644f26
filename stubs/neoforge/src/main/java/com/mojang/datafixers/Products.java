// Stand-in for DataFixerUpper Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.*;
import java.util.*;

@SuppressWarnings("unchecked")
public interface Products {
  record P3<F extends K1, T1, T2, T3>(List<App<F, ?>> fields) {
    public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> f) { return RecordCodecBuilder.combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
  }
  record P4<F extends K1, T1, T2, T3, T4>(List<App<F, ?>> fields) {
    public <R> App<F, R> apply(Object instance, Function4<T1, T2, T3, T4, R> f) { return RecordCodecBuilder.combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
  }
  record P5<F extends K1, T1, T2, T3, T4, T5>(List<App<F, ?>> fields) {
    public <R> App<F, R> apply(Object instance, Function5<T1, T2, T3, T4, T5, R> f) { return RecordCodecBuilder.combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
  }
}
