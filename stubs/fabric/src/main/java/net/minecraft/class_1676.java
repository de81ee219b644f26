// Stand-in for Minecraft 1.20.1 class_1676 (ProjectileEntity).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1937 world) { super(world, 0.25F, 0.25F, 0.13F); }

    public class_1297 owner() { return owner; }
    public void method_7432(class_1297 owner) { this.owner = owner; }

    // The first hittable entity on the way (not the owner) is hit instead of moving.
    @Override
    public void tick() {
        // Blocks never stop a projectile in this stub, while in Minecraft a block hit also ends
        // its flight.
        class_243 from = method_19538(), to = from.method_1019(method_18798());
        class_3966 hit = class_1675.method_18075(this, from, to, method_5829().method_18804(method_18798()).method_1014(1),
                entity -> entity != owner && entity.method_5863() && !entity.method_7325(), Double.MAX_VALUE);
        if (hit != null) {
            method_7488(hit);
            return;
        }
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        method_18799(nextVelocity());
    }

    protected class_243 nextVelocity() { return method_18798().method_1021(0.99).add(0, -0.05, 0); }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHitResult) {
            method_7454(entityHitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) { }
}
