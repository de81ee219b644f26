// Stand-in for Minecraft 1.20.1 class_1677 (SmallFireballEntity).
package net.minecraft;

public class class_1677 extends class_1668 {
    public class_1677(class_1937 world) { super(world); }

    /**
     * Minecraft also sets the target on fire and lights fire where the fireball lands, while this
     * stub deals only the 5 damage.
     */
    @Override
    protected void method_7488(class_239 hitResult) { impact(hitResult, class_8111.FIREBALL, 5.0F, 0.0F); }
}
