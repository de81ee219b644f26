// Stand-in for Minecraft 1.20.1 class_1309 (LivingEntity).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_1320, Double> attributes = new HashMap<>();
    public final Map<class_1291, class_1293> effects = new HashMap<>();
    private class_1799 mainHand = class_1799.EMPTY, offHand = class_1799.EMPTY, activeItem = class_1799.EMPTY;
    private class_1268 activeHand = class_1268.field_5808;
    private int field_6273, useTimeLeft;
    public float health = 20, forwardSpeed;
    public boolean sprinting;

    public class_1309(class_1937 world, float width, float height, float eyeHeight) { super(world, width, height, eyeHeight); }

    public void setAttribute(class_1320 attribute, double base) { attributes.put(attribute, base); }

    public double method_26825(class_1320 attribute) {
        double base = attributes.getOrDefault(attribute, attribute.defaultValue());
        return mainHand.isEmpty() ? base : base + mainHand.method_7909().attributeBonus(attribute);
    }

    // Fabric API's ALLOW_DAMAGE is asked first; false skips the damage.
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // Subtracts the raw amount, with no armor, resistance or invulnerability ticks, unlike
        // Minecraft.
        health -= amount;
        if (health <= 0) {
            // Removes the entity at once, whereas Minecraft plays a death animation first.
            method_31472();
        }
        return true;
    }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5863() { return !isRemoved(); }

    public class_1310 method_6046() { return class_1310.DEFAULT; }
    public class_1306 method_6068() { return class_1306.field_6183; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1799 method_6047() { return mainHand; }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public boolean method_6115() { return !activeItem.isEmpty(); }
    public class_1268 method_6058() { return activeHand; }
    public class_1799 method_6030() { return activeItem; }
    public int method_6048() { return method_6115() ? activeItem.maxUseTime() - useTimeLeft : 0; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.isEmpty() && !method_6115()) {
            activeItem = stack;
            activeHand = hand;
            useTimeLeft = stack.maxUseTime();
        }
    }

    public void method_6075() {
        activeItem = class_1799.EMPTY;
        useTimeLeft = 0;
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of that type and always returns true, whereas Minecraft can upgrade
        // it or reject it.
        effects.put(effect.type(), effect);
        return true;
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1 - method_26825(class_5134.field_23718);
        if (strength <= 0) return;
        class_243 velocity = method_18798(), push = new class_243(x, 0, z).method_1029().method_1021(strength);
        // Always changes vertical speed, whereas Minecraft does so only when the entity is on the
        // ground.
        method_18799(new class_243(velocity.field_1352 / 2 - push.field_1352,
                Math.min(0.4, velocity.field_1351 / 2 + strength), velocity.field_1350 / 2 - push.field_1350));
    }

    public int lastAttackedTicks() { return field_6273; }
    protected void resetLastAttackedTicks() { field_6273 = 0; }

    // A use ends when its stack leaves the hand or its time runs out.
    @Override
    public void tick() {
        field_6273++;
        if (method_6115() && (method_5998(activeHand) != activeItem || --useTimeLeft <= 0)) {
            // Only clears the use, whereas Minecraft finishes it (for example eating) when time
            // runs out.
            method_6075();
        }
        method_6007();
    }

    // Travel: the forward input along the yaw.
    public void method_6007() {
        double step = forwardSpeed * (sprinting ? 0.13 : 0.1), yawRadians = Math.toRadians(yaw);
        method_5814(method_23317() - step * Math.sin(yawRadians), method_23318(), method_23321() + step * Math.cos(yawRadians));
    }
}
