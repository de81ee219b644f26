/*
 * Lets a parry intercept explosive projectiles at the moment of impact. At the head of onHit for
 * the four fireball and skull types, a hit on a server-side player is handed to ParryEffect, and
 * when that reports the collision handled, the rest of the vanilla onHit is skipped.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({LargeFireball.class, SmallFireball.class, WitherSkull.class, DragonFireball.class})
public abstract class ExplosiveProjectileMixin {
    @Inject(method = "onHit", at = @At("HEAD"), cancellable = true)
    private void d_weaver$reflectExplosiveProjectile(HitResult hitResult, CallbackInfo ci) {
        // Block hits and hits on non-players fall through to normal behaviour; the cast through
        // Object is needed because the mixin class is not a Projectile at compile time.
        if (hitResult instanceof EntityHitResult entityHitResult &&
                entityHitResult.getEntity() instanceof ServerPlayer player &&
                ParryEffect.handleProjectileCollision(player, (Projectile) (Object) this, hitResult))
            ci.cancel();
    }
}
