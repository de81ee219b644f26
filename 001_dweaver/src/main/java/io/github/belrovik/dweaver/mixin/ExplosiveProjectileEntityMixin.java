/*
 * Injects at the head of method_7488 in four projectile classes. When an entity hit lands on a
 * class_3222, the hit goes to ParryEffect.tryParryProjectile, and a true result cancels the method
 * before its body runs.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.class_1670;
import net.minecraft.class_1674;
import net.minecraft.class_1676;
import net.minecraft.class_1677;
import net.minecraft.class_1687;
import net.minecraft.class_239;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * One mixin serves all four targets, so each must declare a method_7488 that takes a class_239.
 */
@Mixin({class_1674.class, class_1677.class, class_1687.class, class_1670.class})
public abstract class ExplosiveProjectileEntityMixin {
    @Inject(method = "method_7488", at = @At("HEAD"), cancellable = true)
    private void d_weaver$reflectExplosiveProjectile(class_239 hitResult, CallbackInfo ci) {
        // The checks run left to right, so tryParryProjectile is reached only for entity hits on a
        // class_3222. The cast through Object treats the mixin instance as the projectile.
        if (hitResult instanceof class_3966 entityHitResult
                && entityHitResult.method_17782() instanceof class_3222 player
                && ParryEffect.tryParryProjectile(player, (class_1676) (Object) this)) {
            ci.cancel();
        }
    }
}
