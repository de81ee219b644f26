/*
 * Applies the shock effect after a server player's melee hit succeeds. Two injections into
 * Player.attack share one per-call local. The first records the attack strength scale where attack
 * reads it. The second wraps each Entity.hurt call in that method and, on success, passes the
 * target, the damage and the recorded scale to ShockEffect.apply. The scale is read before the
 * hurt call inside attack, so the share is set by the time the wrapper reads it.
 */
package io.github.belrovik.dweaver.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;

import io.github.belrovik.dweaver.enchantment.effect.ShockEffect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Player.class)
public abstract class PlayerMixin {
    /**
     * Keeps the swing's attack strength scale, read in attack before the ticker is reset, for the
     * hurt wrapper below. The value itself passes through unchanged.
     */
    @ModifyExpressionValue(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;getAttackStrengthScale(F)F"))
    private float d_weaver$keepAttackStrengthScale(float attackStrengthScale, @Share("attackStrengthScale") LocalFloatRef sharedScale) {
        // The share works as a local of one attack call, so no value carries over between swings.
        sharedScale.set(attackStrengthScale);
        return attackStrengthScale;
    }

    /**
     * Wraps each Entity.hurt call inside attack instead of replacing it.
     */
    @WrapOperation(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
    private boolean d_weaver$applyShockOnSuccessfulHit(Entity target, DamageSource source, float damage, Operation<Boolean> original,
                                                       @Share("attackStrengthScale") LocalFloatRef sharedScale) {
        // hurt runs first, so the effect follows only damage that the call reports as taken.
        boolean damageSucceeded = original.call(target, source, damage);
        Player player = (Player) (Object) this;
        // A client-side player is no ServerPlayer, so nothing is applied there.
        if (damageSucceeded && player instanceof ServerPlayer serverPlayer) {
            // Each successful wrapped hurt call applies the effect again, all with the one scale
            // recorded for this swing.
            ShockEffect.apply(serverPlayer, target, damage, sharedScale.get());
        }

        // The result is returned unchanged, so attack goes on as it would without the wrapper.
        return damageSucceeded;
    }
}
