// Stand-in for DataFixerUpper Products (of any arity) and util.Function3 to 5.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.*;
import java.util.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.combine;

@SuppressWarnings("unchecked")
public interface Products {
    interface Function3<T1, T2, T3, R> { R apply(T1 t1, T2 t2, T3 t3); }
    interface Function4<T1, T2, T3, T4, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4); }
    interface Function5<T1, T2, T3, T4, T5, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5); }

    record P<O>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is ignored here; in DataFixerUpper it is the Applicative through
         * which the fields are combined.
         */
        public <T1, T2, T3, R> RecordCodecBuilder<O, R> apply(Object instance, Function3<T1, T2, T3, R> f) { return combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
        public <T1, T2, T3, T4, R> RecordCodecBuilder<O, R> apply(Object instance, Function4<T1, T2, T3, T4, R> f) { return combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
        public <T1, T2, T3, T4, T5, R> RecordCodecBuilder<O, R> apply(Object instance, Function5<T1, T2, T3, T4, T5, R> f) { return combine(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
    }
}
