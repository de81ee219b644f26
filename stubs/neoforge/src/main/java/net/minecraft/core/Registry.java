// Stand-in for Minecraft 1.21.1 Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
  private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

  public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

  public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
    registry.register(ResourceKey.create(registry.key, id), value);
    return value;
  }

  public Holder.Reference<T> register(ResourceKey<T> key, T value) {
    Holder.Reference<T> holder = new Holder.Reference<>(key, value, Set.of());
    byLocation.put(key.location(), holder);
    byValue.put(value, holder);
    return holder;
  }

  public ResourceKey<? extends Registry<T>> key() { return key; }
  public T get(ResourceLocation id) { Holder.Reference<T> h = byLocation.get(id); return h == null ? null : h.value(); }
  public T get(ResourceKey<T> key) { return get(key.location()); }
  public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.key().location(); }
  public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byLocation.get(key.location())); }
  public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key + ": " + key)); }
  public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
  public Stream<Holder.Reference<T>> holders() { return byLocation.values().stream(); }
  public Iterator<T> iterator() { return holders().map(Holder::value).iterator(); }
}
