// Stand-in for Minecraft 1.20.1 class_1293 (StatusEffectInstance).
package net.minecraft;

public record class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
}
