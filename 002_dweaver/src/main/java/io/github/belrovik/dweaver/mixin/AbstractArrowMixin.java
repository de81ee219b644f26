package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowMixin {
    @Inject(method = "onHitEntity", at = @At("HEAD"), cancellable = true)
    private void d_weaver$reflectArrow(EntityHitResult hitResult, CallbackInfo ci) {
        // Only server players can guard. Cancelling skips the rest of this entity-hit handling,
        // also when the hit is only held for the latency grace.
        if (hitResult.getEntity() instanceof ServerPlayer player
                && ParryEffect.handleProjectileCollision(player, (Projectile) (Object) this, hitResult)) {
            ci.cancel();
        }
    }
}
