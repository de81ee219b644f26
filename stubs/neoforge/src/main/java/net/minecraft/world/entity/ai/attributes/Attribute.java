// Stand-in for Minecraft 1.21.1 Attribute: a default value, kept within 0 and a maximum.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue, double max) {
    public double sanitize(double value) { return Math.max(0.0, Math.min(max, value)); }
}
