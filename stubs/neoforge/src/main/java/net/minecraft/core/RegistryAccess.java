// Stand-in for Minecraft 1.21.1 RegistryAccess.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class RegistryAccess {
  private final Map<ResourceKey<?>, Registry<?>> loaded = new HashMap<>();

  public <T> void add(Registry<T> registry) { loaded.put(registry.key(), registry); }

  @SuppressWarnings("unchecked")
  public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
    Registry<?> r = loaded.containsKey(key) ? loaded.get(key) : BuiltInRegistries.REGISTRY.get(key.location());
    if (r == null) throw new IllegalStateException("Missing registry: " + key);
    return (Registry<T>) r;
  }
}
