// Stand-in for Minecraft 1.20.1 class_1674 (FireballEntity).
package net.minecraft;

public class class_1674 extends class_1668 {
    public class_1674(class_1937 world) { super(world); }

    /**
     * Power is fixed at 1 in this stub, while Minecraft reads it from the fireball's explosion
     * power.
     */
    @Override
    protected void method_7488(class_239 hitResult) { impact(hitResult, class_8111.FIREBALL, 6.0F, 1.0F); }
}
