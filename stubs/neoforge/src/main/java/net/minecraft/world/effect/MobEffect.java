// Stand-in for Minecraft 1.21.1 MobEffect (no attribute changes).
package net.minecraft.world.effect;

public record MobEffect(String name) {}
