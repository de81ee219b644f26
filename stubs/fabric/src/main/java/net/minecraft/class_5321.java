// Stand-in for Minecraft 1.20.1 class_5321 (RegistryKey).
package net.minecraft;

public record class_5321(class_2960 id) {
    @Override
    public String toString() { return id.toString(); }
}
