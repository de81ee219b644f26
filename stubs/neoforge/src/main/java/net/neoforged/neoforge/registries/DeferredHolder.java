// Stand-in for NeoForge DeferredHolder: looks its value up in the registry once that is filled.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(((Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry())).get(key.location()), () -> "Trying to access unbound value: " + key); }
}
