// Stand-in for DataFixerUpper Codec (with MapCodec's part): decodes JSON, throwing on a wrong shape.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.*;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Integer> INT = JsonElement::getAsInt;

    A parse(JsonElement json);

    default RecordCodecBuilder<Object, A> fieldOf(String name) { return new RecordCodecBuilder<>(object -> parse(Objects.requireNonNull(object.get(name), () -> "No key " + name + " in " + object))); }
}
