/*
 * Wraps the method_5643 calls inside class_1657.method_7324 so that each call still runs as
 * before. When a call returns true for a class_3222 player, ShockEffect.apply gets the target and
 * the same damage value.
 */
package io.github.belrovik.dweaver.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.belrovik.dweaver.enchantment.effect.ShockEffect;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    /**
     * No ordinal is given, so every matching method_5643 call in method_7324 is wrapped.
     */
    @WrapOperation(method = "method_7324", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z"))
    private boolean d_weaver$applyShockOnSuccessfulHit(class_1297 target, class_1282 source, float damage, Operation<Boolean> original) {
        // The original call runs first, so ShockEffect sees only hits that already succeeded.
        boolean damageSucceeded = original.call(target, source, damage);
        class_1657 player = (class_1657) (Object) this;
        if (damageSucceeded && player instanceof class_3222 serverPlayer) {
            ShockEffect.apply(serverPlayer, target, damage);
        }

        // The original boolean is returned unchanged, so method_7324 behaves as it would without
        // the wrap.
        return damageSucceeded;
    }
}
