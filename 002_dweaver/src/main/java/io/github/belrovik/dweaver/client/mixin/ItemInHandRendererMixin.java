/*
 * Moves the first-person main-hand parry weapon into a guard pose by transforming the pose stack
 * before a renderItem call in renderArmWithItem. While the player uses the item, the guard eases
 * in over RAISE_ANIMATION_TICKS. Otherwise a ParryAnimationState entry drives either a parry swing
 * or a push during which the guard fades late. The side sign mirrors every horizontal offset and
 * rotation for a left main arm.
 */
package io.github.belrovik.dweaver.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    /**
     * Ticks of use to reach the full guard. Example: 2 ticks of use plus a partial tick of 0.5
     * gives a progress of 2.5 / 4 = 0.625.
     */
    private static final float RAISE_ANIMATION_TICKS = 4.0F;

    @Inject(method = "renderArmWithItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
                    ordinal = 1
            ))
    private void d_weaver$transformParryFirstPerson(AbstractClientPlayer player, float partialTick, float pitch,
                                                    InteractionHand hand, float swingProgress, ItemStack stack,
                                                    float equipProgress, PoseStack poseStack,
                                                    MultiBufferSource bufferSource, int packedLight, CallbackInfo ci) {
        // The off-hand, other items, and weapons without the parry effect keep vanilla rendering.
        if (hand != InteractionHand.MAIN_HAND
                || !(stack.getItem() instanceof DWeaverItem)
                || !ModEnchantments.hasEffect(stack, ModEnchantmentEffectComponents.PARRY.get())) {
            return;
        }

        HumanoidArm arm = player.getMainArm();
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        if (player.isUsingItem() && player.getUsedItemHand() == hand) {
            // Adding partialTick smooths the raise between ticks, and the clamp holds a long guard
            // at full strength.
            float progress = Mth.clamp((player.getTicksUsingItem() + partialTick) / RAISE_ANIMATION_TICKS, 0.0F, 1.0F);
            d_weaver$applyGuardPose(poseStack, side, progress);
            return;
        }

        ParryAnimationState.Animation animation = ParryAnimationState.get(player.getId(), partialTick);
        if (animation == null) {
            return;
        }

        float progress = animation.progress();
        // Parry: the guard unwinds linearly while a sine swing peaks at progress 0.5. Example: at
        // 0.5 the stack shifts -0.48 on z and pitches -38 degrees on top of a half guard.
        if (animation.type() == ParryAnimationState.Type.PARRY) {
            float guardAmount = 1.0F - progress;
            float swingAmount = Mth.sin(progress * Mth.PI);
            d_weaver$applyGuardPose(poseStack, side, guardAmount);
            poseStack.translate(0.18F * side * swingAmount, -0.10F * swingAmount, -0.48F * swingAmount);
            poseStack.mulPose(Axis.XP.rotationDegrees(-38.0F * swingAmount));
            poseStack.mulPose(Axis.YP.rotationDegrees(-24.0F * side * swingAmount));
            poseStack.mulPose(Axis.ZP.rotationDegrees(-32.0F * side * swingAmount));
        } else {
            // The guard stays full until progress 0.65, then fades by 1.0, while a small sine push
            // peaks at 0.5.
            float guardAmount = 1.0F - Mth.clamp((progress - 0.65F) / 0.35F, 0.0F, 1.0F);
            float pushAmount = Mth.sin(progress * Mth.PI);
            d_weaver$applyGuardPose(poseStack, side, guardAmount);
            poseStack.translate(0.0F, -0.02F * pushAmount, -0.18F * pushAmount);
        }
    }

    @Unique
    private static void d_weaver$applyGuardPose(PoseStack poseStack, float side, float progress) {
        // Each transform is weighted by progress, so 0 leaves the stack untouched and 1 gives the
        // full guard. Translation comes before pitch, yaw and roll.
        poseStack.translate(-0.26F * side * progress, 0.18F * progress, -0.22F * progress);
        poseStack.mulPose(Axis.XP.rotationDegrees(-20.0F * progress));
        poseStack.mulPose(Axis.YP.rotationDegrees(15.0F * side * progress));
        poseStack.mulPose(Axis.ZP.rotationDegrees(55.0F * side * progress));
        // Shrinks linearly to 92% at full guard. Example: a progress of 0.5 gives a scale of 0.96.
        float scale = Mth.lerp(progress, 1.0F, 0.92F);
        poseStack.scale(scale, scale, scale);
    }
}
