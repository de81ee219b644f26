// Stand-in for Minecraft 1.20.1 class_2378 (Registry).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Registries are never frozen in this stub, while Minecraft's refuse new entries once
        // frozen after startup.
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
        return entry;
    }

    public T get(class_2960 id) { return entries.get(id); }
    public Map<class_2960, T> entries() { return Collections.unmodifiableMap(entries); }

    public class_2960 getId(Object value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
