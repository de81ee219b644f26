/*
 * Adds first-person transforms for a main-hand DWeaver item with Parry, injected just before the
 * second renderItem call in the first-person item method. While the player uses that hand, a guard
 * pose eases in over RAISE_ANIMATION_TICKS. Otherwise, an active ParryAnimationState animation
 * either blends from guard into a swing or holds and then releases the guard with a forward push,
 * following the same curves as the third-person arm code. Every transform is applied to the passed
 * matrix stack, on top of whatever it already holds at that call.
 */
package io.github.belrovik.dweaver.client.mixin;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /**
     * The number of use ticks over which the guard pose reaches full strength.
     */
    private static final float RAISE_ANIMATION_TICKS = 4.0F;

    @Inject(
            method = "method_3228",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
                    ordinal = 1
            )
    )
    private void d_weaver$transformParryFirstPerson(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 stack, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Off-hand stacks, other items and items without Parry render unchanged.
        if (hand != class_1268.field_5808 || !(stack.method_7909() instanceof DWeaverItem) || class_1890.method_8225(ModEnchantments.PARRY, stack) <= 0) {
            return;
        }

        class_1306 arm = player.method_6068();
        float side = arm == class_1306.field_6183 ? 1.0F : -1.0F;

        if (player.method_6115() && player.method_6058() == hand) {
            // Adding tickDelta to the use time makes the raise smooth between ticks. For example,
            // 2 ticks at tickDelta 0.5 gives 2.5/4 = 0.625, and the clamp holds it at 1 from the
            // fourth tick on.
            float progress = class_3532.method_15363((player.method_6048() + tickDelta) / RAISE_ANIMATION_TICKS, 0.0F, 1.0F);
            d_weaver$applyGuardPose(matrices, side, progress);
            return;
        }

        // Unlike the third-person arm, the real tickDelta is passed here, and a null result means
        // no animation is running.
        ParryAnimationState.Animation animation = ParryAnimationState.get(player.method_5628(), tickDelta);

        if (animation == null) {
            return;
        }

        float progress = animation.progress();

        if (animation.type() == ParryAnimationState.Type.PARRY) {
            float guardAmount = 1.0F - progress;
            // The swing is 0 at both ends and 1 halfway. At progress 0.5 the item moves 0.48 along
            // negative z and turns -38°, -24°·side and -32°·side about X, Y and Z.
            float swingAmount = class_3532.method_15374(progress * (float) Math.PI);

            d_weaver$applyGuardPose(matrices, side, guardAmount);

            matrices.method_46416(0.18F * side * swingAmount, -0.10F * swingAmount, -0.48F * swingAmount);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-38.0F * swingAmount));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-24.0F * side * swingAmount));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-32.0F * side * swingAmount));
            return;
        }

        // This is the same hold-then-release curve as the third-person arm: full guard until 0.65,
        // then a linear fall to 0 at progress 1.
        float guardAmount = 1.0F - class_3532.method_15363((progress - 0.65F) / 0.35F, 0.0F, 1.0F);
        float pushAmount = class_3532.method_15374(progress * (float) Math.PI);

        d_weaver$applyGuardPose(matrices, side, guardAmount);
        // The push only shifts the item down and forward, peaking at 0.02 and 0.18 halfway
        // through.
        matrices.method_46416(0.0F, -0.02F * pushAmount, -0.18F * pushAmount);
    }

    /**
     * Applies a translation, then rotations about X, Y and Z, then a uniform scale, each
     * proportional to progress. The order matters because every step acts in the frame left by the
     * one before. At progress 1 the item shifts by (-0.26·side, 0.18, -0.22), rotates -20°,
     * 15°·side and 55°·side, and scales to 0.92; at progress 0 nothing changes.
     */
    @Unique
    private static void d_weaver$applyGuardPose(class_4587 matrices, float side, float progress) {
        matrices.method_46416(-0.26F * side * progress, 0.18F * progress, -0.22F * progress);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-20.0F * progress));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(15.0F * side * progress));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(55.0F * side * progress));

        float scale = class_3532.method_16439(progress, 1.0F, 0.92F);
        matrices.method_22905(scale, scale, scale);
    }
}
