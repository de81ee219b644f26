// Stand-in for Minecraft 1.20.1 class_6862 (TagKey).
package net.minecraft;

import java.util.Set;

// The members are kept with the key, as if loaded.
public record class_6862(class_2960 id, Set<?> members) {
    public static class_6862 of(String path, Object... members) { return new class_6862(new class_2960("minecraft", path), Set.of(members)); }
}
