// Stand-in for Minecraft 1.20.1 class_1308 (MobEntity).
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;

    protected class_1308(class_1937 world, float width, float height, float eyeHeight) { super(world, width, height, eyeHeight); }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    /**
     * Only deals damage, whereas Minecraft's also applies enchantments, knockback and fire.
     */
    public boolean tryAttack(class_1297 target) {
        return target.method_5643(method_48923().mobAttack(this), (float) method_26825(class_5134.field_23721));
    }
}
