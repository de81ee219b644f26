// Stand-in for Minecraft 1.20.1 class_1657 (PlayerEntity).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1796 cooldowns = createCooldownManager();
    public boolean creative, spectator;

    protected class_1657(class_1937 world) {
        super(world, 0.6F, 1.8F, 1.62F);
        setAttribute(class_5134.field_23721, 1.0);
    }

    protected class_1796 createCooldownManager() { return new class_1796(); }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7337() { return creative; }
    public boolean method_7256(class_1657 other) { return true; }
    public float method_7279() { return (float) (1.0 / method_26825(class_5134.ATTACK_SPEED) * 20.0); }
    public float attackCooldownProgress(float baseTime) { return class_3532.method_15363((lastAttackedTicks() + baseTime) / method_7279(), 0, 1); }
    public void method_7350() { resetLastAttackedTicks(); }

    @Override
    public boolean method_7325() { return spectator; }

    // Damage and enchantment bonus scaled by the attack cooldown.
    public void method_7324(class_1297 target) {
        // Minecraft's attack also deals critical hits, sprint knockback, sweeps and fire aspect;
        // this one deals only the cooldown-scaled damage and bonus.
        float progress = attackCooldownProgress(0.5F);
        float damage = (float) method_26825(class_5134.field_23721) * (0.2F + progress * progress * 0.8F);
        float bonus = class_1890.method_8218(method_6047(), target instanceof class_1309 living ? living.method_6046() : class_1310.DEFAULT) * progress;
        method_7350();
        if (damage > 0 || bonus > 0) {
            target.method_5643(method_48923().method_48802(this), damage + bonus);
        }
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.update();
    }
}
