// Stand-in for Minecraft 1.20.1 class_2388 (BlockStateParticleEffect).
package net.minecraft;

public record class_2388(class_2396 type, class_2680 state) implements class_2394 {
}
