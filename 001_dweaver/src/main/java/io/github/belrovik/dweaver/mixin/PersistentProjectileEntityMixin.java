/*
 * Injects at the head of method_7454 in class_1665. When the hit entity is a class_3222,
 * ParryEffect.tryParryProjectile can claim the hit, and a true result cancels method_7454 before
 * its own logic runs.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.class_1665;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {
    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void d_weaver$reflectPersistentProjectile(class_3966 hitResult, CallbackInfo ci) {
        // Any other hit entity, or a false result, lets the original method carry on.
        if (hitResult.method_17782() instanceof class_3222 player
                && ParryEffect.tryParryProjectile(player, (class_1665) (Object) this)) {
            ci.cancel();
        }
    }
}
