// Stand-in for Minecraft 1.21.1 Attribute.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue, double min, double max) {
  public double sanitize(double value) { return Math.max(min, Math.min(max, value)); }
}
