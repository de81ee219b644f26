// Stand-in for Minecraft 1.21.1 Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
  T value();
  default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k == key).orElse(false); }
  default boolean is(TagKey<T> tag) { return false; }
  default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
  default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

  static <T> Holder<T> direct(T value) { return () -> value; }

  final class Reference<T> implements Holder<T> {
    private final ResourceKey<T> key;
    private final T value;
    private final Set<TagKey<T>> tags;

    public Reference(ResourceKey<T> key, T value, Set<TagKey<T>> tags) { this.key = key; this.value = value; this.tags = tags; }
    public T value() { return value; }
    public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    public ResourceKey<T> key() { return key; }
    public String toString() { return "Reference{" + key.location() + "}"; }
  }
}
