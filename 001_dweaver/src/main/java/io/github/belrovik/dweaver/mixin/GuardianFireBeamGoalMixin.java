/*
 * Hooks the nested class class_1577$class_1578 just before the first method_5643 call in
 * method_6268. It rebuilds the damage from field_7293's state and lets
 * ParryEffect.tryParryGuardianBeam decide whether a targeted class_3222 parries it. On a parry,
 * field_7293's target is cleared and the rest of method_6268 is skipped.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.class_1267;
import net.minecraft.class_1309;
import net.minecraft.class_1577;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1577$class_1578")
public abstract class GuardianFireBeamGoalMixin {
    @Shadow
    @Final
    private class_1577 field_7293;

    @Shadow
    @Final
    private boolean field_7292;

    /**
     * ordinal = 0 selects only the first matching method_5643 call in method_6268.
     */
    @Inject(method = "method_6268", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_5643(Lnet/minecraft/class_1282;F)Z", ordinal = 0), cancellable = true)
    private void d_weaver$reflectGuardianBeam(CallbackInfo ci) {
        class_1309 target = this.field_7293.method_5968();
        // A target that is not a class_3222 leaves the original call untouched.
        if (!(target instanceof class_3222 player)) {
            return;
        }

        // Starts at 1.0F, adds 2.0F for difficulty field_5807 and 2.0F when field_7292 is set,
        // then adds the field_23721 attribute. For example, both bonuses with an attribute of 6.0
        // give 11.0F.
        float magicDamage = 1.0F;

        if (this.field_7293.method_37908().method_8407() == class_1267.field_5807) {
            magicDamage += 2.0F;
        }

        if (this.field_7292) {
            magicDamage += 2.0F;
        }

        float totalDamage = magicDamage + (float) this.field_7293.method_26825(class_5134.field_23721);

        if (ParryEffect.tryParryGuardianBeam(player, this.field_7293, totalDamage)) {
            // The target is cleared before cancelling, so field_7293 drops the player even though
            // method_6268 returns early.
            this.field_7293.method_5980(null);
            ci.cancel();
        }
    }
}
