/*
 * At the end of humanoid setupAnim, it bends the main arm of entities holding the weapon with the
 * parry effect. While the entity uses its main-hand item, the full guard pose is applied.
 * Otherwise a parry or other animation from ParryAnimationState drives the pose. That pose blends
 * from the vanilla arm angles toward the guard and adds a swing or push offset.
 */
package io.github.belrovik.dweaver.client.mixin;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin<T extends LivingEntity> {
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL"))
    private void d_weaver$poseParryArm(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                       float netHeadYaw, float headPitch, CallbackInfo ci) {
        boolean activelyGuarding = entity.isUsingItem() && entity.getUsedItemHand() == InteractionHand.MAIN_HAND;
        // While guarding, the stack in use is checked instead of the held one, so the pose follows
        // the item that started the use.
        ItemStack stack = activelyGuarding ? entity.getUseItem() : entity.getMainHandItem();
        if (!(stack.getItem() instanceof DWeaverItem)
                || !ModEnchantments.hasEffect(stack, ModEnchantmentEffectComponents.PARRY.get())) {
            return;
        }

        // Passes 0 as the second argument, whereas the first-person mixin passes the frame's
        // partial tick.
        ParryAnimationState.Animation animation = activelyGuarding ? null : ParryAnimationState.get(entity.getId(), 0.0F);
        if (!activelyGuarding && animation == null) {
            return;
        }

        HumanoidModel<?> model = (HumanoidModel<?>) (Object) this;
        HumanoidArm activeArm = entity.getMainArm();
        ModelPart arm = activeArm == HumanoidArm.RIGHT ? model.rightArm : model.leftArm;
        // Mirrors the yaw and roll offsets for a left main arm: +1 for right, -1 for left.
        float side = activeArm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        // The angles setupAnim already computed are captured, so each blend starts from the
        // vanilla pose.
        float originalPitch = arm.xRot;
        float originalYaw = arm.yRot;
        float originalRoll = arm.zRot;

        if (activelyGuarding) {
            d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, 1.0F);
            return;
        }

        float progress = animation.progress();
        // Parry: the guard fades linearly as progress runs from 0 to 1, while a sine swing peaks
        // at 0.5. Example: at 0.5 the guard is half applied and xRot drops a further 0.75 radians.
        if (animation.type() == ParryAnimationState.Type.PARRY) {
            float guardAmount = 1.0F - progress;
            d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, guardAmount);
            float swingAmount = Mth.sin(progress * Mth.PI);
            arm.xRot -= 0.75F * swingAmount;
            arm.yRot -= 0.35F * side * swingAmount;
            arm.zRot += 0.80F * side * swingAmount;
        } else {
            // Other type: the guard stays full until progress 0.65, then fades to zero by 1.0.
            // Example: progress 0.8 gives 1 - 0.15/0.35, about 0.57.
            float guardAmount = 1.0F - Mth.clamp((progress - 0.65F) / 0.35F, 0.0F, 1.0F);
            d_weaver$applyGuardArmPose(arm, model, side, originalPitch, originalYaw, originalRoll, guardAmount);
            float pushAmount = Mth.sin(progress * Mth.PI);
            arm.xRot -= 0.22F * pushAmount;
            arm.yRot -= 0.08F * side * pushAmount;
        }
    }

    @Unique
    private static void d_weaver$applyGuardArmPose(ModelPart arm, HumanoidModel<?> model, float side, float originalPitch,
                                                   float originalYaw, float originalRoll, float amount) {
        // An amount of 0 keeps the vanilla angle and 1 reaches the guard target. Yaw is measured
        // from the head's yaw, so the guard turns with the head.
        arm.xRot = Mth.lerp(amount, originalPitch, originalPitch - 0.12F);
        arm.yRot = Mth.lerp(amount, originalYaw, model.head.yRot - 0.72F * side);
        arm.zRot = Mth.lerp(amount, originalRoll, -0.78F * side);
    }
}
