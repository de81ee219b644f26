/*
 * Hooks the static method_43265 of class_7396 just before its method_5643 call.
 * ParryEffect.tryParrySonicBoom decides whether a class_3222 target parries the hit, and a true
 * result cancels the rest of method_43265.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7260;
import net.minecraft.class_7396;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7396.class)
public abstract class SonicBoomTaskMixin {
    /**
     * The handler is static and takes the target's parameters (class_7260, class_3218, class_1309)
     * in order, as Mixin requires for a static target.
     */
    @Inject(
            method = "method_43265",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_5643(Lnet/minecraft/class_1282;F)Z"
            ),
            cancellable = true
    )
    private static void d_weaver$reflectSonicBoom(class_7260 warden, class_3218 world, class_1309 target, CallbackInfo ci) {
        if (target instanceof class_3222 player) {
            // Passes a fixed 10.0F damage value rather than reading the amount from method_43265's
            // call.
            if (ParryEffect.tryParrySonicBoom(player, warden, 10.0F)) {
                ci.cancel();
            }
        }
    }
}
