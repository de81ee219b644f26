/*
 * Reposes the main arm of humanoid models after vanilla posing, for entities holding a DWeaver
 * item with Parry. While the entity uses it with the main hand, the arm is held fully in a guard
 * pose. Otherwise, a running ParryAnimationState animation either blends from guard into a swing
 * (PARRY) or holds and then releases the guard with a small push (other types). The injection sits
 * at TAIL, so these offsets start from the angles vanilla has just set.
 */
package io.github.belrovik.dweaver.client.mixin;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class BipedEntityModelMixin<T extends class_1309> {
    @Inject(
            method = "method_17087(Lnet/minecraft/class_1309;FFFFF)V",
            at = @At("TAIL")
    )
    private void d_weaver$poseParryArm(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // Guarding means using an item with the main hand. In that case the active item is
        // checked; otherwise the main-hand stack is checked.
        boolean activelyGuarding = entity.method_6115() && entity.method_6058() == class_1268.field_5808;
        class_1799 stack = activelyGuarding ? entity.method_6030() : entity.method_6047();

        // The vanilla pose stays untouched unless the stack is a DWeaverItem whose Parry level is
        // above zero.
        if (!(stack.method_7909() instanceof DWeaverItem)
                || class_1890.method_8225(ModEnchantments.PARRY, stack) <= 0) {
            return;
        }

        // While guarding, no animation lookup is needed. Otherwise the lookup passes 0 as its
        // delta, unlike the first-person renderer, which passes the frame's tickDelta.
        ParryAnimationState.Animation animation = activelyGuarding ? null : ParryAnimationState.get(entity.method_5628(), 0.0F);

        if (!activelyGuarding && animation == null) {
            return;
        }

        class_572<?> model = (class_572<?>) (Object) this;
        class_1306 mainArm = entity.method_6068();
        // The arm follows the main arm. side is 1 for the right arm and -1 for the left, and it
        // mirrors every yaw and roll offset below.
        class_630 arm = mainArm == class_1306.field_6183 ? model.field_3401 : model.field_27433;
        float side = mainArm == class_1306.field_6183 ? 1.0F : -1.0F;
        // The vanilla angles are captured before any change so the guard pose can blend from them.
        float originalPitch = arm.field_3654;
        float originalYaw = arm.field_3675;
        float originalRoll = arm.field_3674;

        if (activelyGuarding) {
            d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, 1.0F);
            return;
        }

        float progress = animation.progress();

        if (animation.type() == ParryAnimationState.Type.PARRY) {
            // In PARRY, the guard fades linearly while the swing follows sin(progress·π). At
            // progress 0.5 the guard is half applied and the swing is 1, so pitch drops a further
            // 0.75.
            float guardAmount = 1.0F - progress;
            d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, guardAmount);

            float swingAmount = class_3532.method_15374(progress * (float) Math.PI);
            arm.field_3654 -= 0.75F * swingAmount;
            arm.field_3675 -= 0.35F * side * swingAmount;
            arm.field_3674 += 0.8F * side * swingAmount;
            return;
        }

        // The guard is held for most of the animation and released over the last 35%.
        float guardAmount = 1.0F - class_3532.method_15363((progress - 0.65F) / 0.35F, 0.0F, 1.0F);
        // At progress 0.8, (0.8-0.65)/0.35 is about 0.43, giving a guard amount of about 0.57.
        // Below 0.65 the clamp keeps it at 1.
        d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, guardAmount);

        // The push uses the same sine bump as the swing but is smaller and leaves roll alone.
        float pushAmount = class_3532.method_15374(progress * (float) Math.PI);
        arm.field_3654 -= 0.22F * pushAmount;
        arm.field_3675 -= 0.08F * side * pushAmount;
    }

    /**
     * Linearly blends each angle from its vanilla value toward the guard target by amount: 0 keeps
     * vanilla, and 1 gives pitch minus 0.12, yaw equal to the head yaw minus 0.72·side, and roll
     * of -0.78·side.
     */
    @Unique
    private static void d_weaver$applyGuardArmPose(class_630 arm, class_572<?> model, float side, float originalPitch, float originalYaw, float originalRoll, float amount) {
        arm.field_3654 = class_3532.method_16439(amount, originalPitch, originalPitch - 0.12F);
        arm.field_3675 = class_3532.method_16439(amount, originalYaw, model.field_3398.field_3675 - 0.72F * side);
        arm.field_3674 = class_3532.method_16439(amount, originalRoll, -0.78F * side);
    }
}
