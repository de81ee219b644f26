// Stand-in for Minecraft 1.20.1 class_1668 (ExplosiveProjectileEntity).
package net.minecraft;

public abstract class class_1668 extends class_1676 {
    public double field_7601, field_7600, field_7599;

    protected class_1668(class_1937 world) { super(world); }

    // No gravity: the acceleration is added each tick, then drag.
    @Override
    protected class_243 nextVelocity() { return method_18798().add(field_7601, field_7600, field_7599).method_1021(0.95); }

    // On impact: damage to an entity hit, an explosion, then gone.
    protected void impact(class_239 hitResult, class_5321 damageType, float damage, float power) {
        if (hitResult instanceof class_3966 entityHitResult && damage > 0) {
            entityHitResult.method_17782().method_5643(method_48923().create(damageType, this, owner()), damage);
        }
        if (power > 0) {
            ((class_3218) world).createExplosion(this, method_23317(), method_23318(), method_23321(), power);
        }
        method_31472();
    }
}
