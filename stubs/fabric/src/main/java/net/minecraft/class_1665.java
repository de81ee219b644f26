// Stand-in for Minecraft 1.20.1 class_1665 (PersistentProjectileEntity).
package net.minecraft;

// Used as the arrow.
public class class_1665 extends class_1676 {
    public class_1665(class_1937 world) { super(world); }

    // A target that takes no damage sends the arrow back at a tenth of its speed.
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1282 source = method_48923().create(class_8111.ARROW, this, owner() == null ? this : owner());
        if (entityHitResult.method_17782().method_5643(source, (float) Math.ceil(method_18798().method_1033() * 2.0))) {
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }
}
