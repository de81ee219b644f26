/*
 * Lets a guarding player turn away a guardian's beam before its first damage call. It rebuilds the
 * beam's damage from the difficulty, the elder flag and the attack damage attribute, then hands
 * the magic share and the total to ParryEffect. When that returns true, the guardian drops its
 * target and the rest of the goal's tick is cancelled, so the damage calls after the injection
 * point don't run.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Named by its binary name because a class literal can't reach the nested goal class from this
 * package.
 */
@Mixin(targets = "net.minecraft.world.entity.monster.Guardian$GuardianAttackGoal")
public abstract class GuardianAttackGoalMixin {
    /**
     * The guardian that owns the goal; its target, level and attributes are read.
     */
    @Shadow
    @Final
    private Guardian guardian;

    /**
     * True for the elder variant, which adds 2 to the magic share.
     */
    @Shadow
    @Final
    private boolean elder;

    /**
     * Runs just before the first LivingEntity.hurt call, so a guard is checked before the beam's
     * damage is applied.
     */
    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", ordinal = 0), cancellable = true)
    private void d_weaver$reflectGuardianBeam(CallbackInfo ci) {
        LivingEntity target = this.guardian.getTarget();
        // Other targets, null among them, leave the tick untouched.
        if (!(target instanceof ServerPlayer player)) {
            return;
        }

        // Worked example: 1 base, plus 2 on hard, plus 2 for an elder, plus an attack damage of
        // 6, gives 11.
        float magicDamage = 1.0F;

        if (this.guardian.level().getDifficulty() == Difficulty.HARD) {
            magicDamage += 2.0F;
        }

        if (this.elder) {
            magicDamage += 2.0F;
        }

        float totalDamage = magicDamage + (float) this.guardian.getAttributeValue(Attributes.ATTACK_DAMAGE);

        // magicDamage is the magic share, and totalDamage adds the attack damage attribute on top.
        if (ParryEffect.handleGuardianBeam(player, this.guardian, magicDamage, totalDamage)) {
            // The target is cleared together with the cancel, so this tick deals no beam damage.
            this.guardian.setTarget(null);
            ci.cancel();
        }
    }
}
