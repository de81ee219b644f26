// Stand-in for Minecraft 1.21.1 DataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentMap {
  private final Map<DataComponentType<?>, Object> map;

  private DataComponentMap(Map<DataComponentType<?>, Object> map) { this.map = map; }

  public static Builder builder() { return new Builder(); }
  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
  public boolean has(DataComponentType<?> type) { return map.containsKey(type); }
  public Set<DataComponentType<?>> keySet() { return map.keySet(); }
  public String toString() { return map.toString(); }

  public static final class Builder {
    private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();
    public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, value); return this; }
    public DataComponentMap build() { return new DataComponentMap(map); }
  }
}
