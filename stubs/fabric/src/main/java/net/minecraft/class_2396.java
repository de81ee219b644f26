// Stand-in for Minecraft 1.20.1 class_2396 (ParticleType).
package net.minecraft;

public record class_2396(String name) implements class_2394 {
    @Override
    public String toString() { return name; }
}
