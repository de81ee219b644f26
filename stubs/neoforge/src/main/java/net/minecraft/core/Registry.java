// Stand-in for Minecraft 1.21.1 Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key, id), value);
        return value;
    }

    /**
     * A repeated key silently replaces the earlier entry, whereas Minecraft's registry rejects
     * duplicate keys and any registration after it is frozen.
     */
    public void register(ResourceKey<T> key, T value) {
        byLocation.put(key.location(), new Holder.Reference<>(key, value));
        keys.put(value, key.location());
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { Holder.Reference<T> h = byLocation.get(id); return h == null ? null : h.value(); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return Objects.requireNonNull(byLocation.get(key.location()), () -> "Missing key in " + this.key + ": " + key); }
    public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
    public Stream<Holder.Reference<T>> holders() { return byLocation.values().stream(); }
    public Iterator<T> iterator() { return holders().map(Holder::value).iterator(); }
}
