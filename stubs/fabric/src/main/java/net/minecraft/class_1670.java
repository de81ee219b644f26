// Stand-in for Minecraft 1.20.1 class_1670 (DragonFireballEntity).
package net.minecraft;

public class class_1670 extends class_1668 {
    public class_1670(class_1937 world) { super(world); }

    /**
     * Minecraft's dragon fireball leaves a dragon's breath cloud instead of dealing 6 damage
     * directly.
     */
    @Override
    protected void method_7488(class_239 hitResult) { impact(hitResult, class_8111.INDIRECT_MAGIC, 6.0F, 0.0F); }
}
