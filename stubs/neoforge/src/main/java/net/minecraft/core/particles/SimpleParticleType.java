// Stand-in for Minecraft 1.21.1 SimpleParticleType.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
    public String toString() { return "minecraft:" + name; }
}
