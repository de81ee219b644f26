// Stand-in for Minecraft 1.20.1 class_1687 (WitherSkullEntity).
package net.minecraft;

public class class_1687 extends class_1668 {
    public class_1687(class_1937 world) { super(world); }

    /**
     * Minecraft also gives the target Wither on Normal and Hard, and deals 5 magic damage when the
     * skull has no owner.
     */
    @Override
    protected void method_7488(class_239 hitResult) { impact(hitResult, class_8111.WITHER_SKULL, 8.0F, 1.0F); }
}
