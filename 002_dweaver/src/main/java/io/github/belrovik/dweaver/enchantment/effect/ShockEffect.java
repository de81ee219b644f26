/*
 * Applies the Shock follow-up when a player hits with a DWeaverItem that carries the SHOCK effect.
 * When the effect requires a full charge at its level, a weak hit cancels it. Otherwise it slows
 * the primary target, and at some levels also weakens it. It then deals scaled splash damage to
 * other living entities in a box around the target and sends particles and a sound. apply reads
 * the effect once and passes its data and level to both helpers.
 */
package io.github.belrovik.dweaver.enchantment.effect;

import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.component.ShockData;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Server-side resolver for the Shock area follow-up.
 */
public final class ShockEffect {
    private ShockEffect() {
    }

    /**
     * When the data requires a full charge at this level, an attackStrengthScale below
     * fullChargeThreshold cancels everything, including the splash and the visuals.
     */
    public static void apply(
            ServerPlayer player,
            Entity primaryTarget,
            float attackDamage,
            float attackStrengthScale
    ) {
        if (!(player.getMainHandItem().getItem() instanceof DWeaverItem)) {
            return;
        }

        ModEnchantments.EffectInstance<ShockData> shock = ModEnchantments.getEffect(
                player.getMainHandItem(),
                ModEnchantmentEffectComponents.SHOCK.get()
        );
        if (shock == null) {
            return;
        }

        ShockData data = shock.effect();
        int level = shock.level();
        if (data.requiresFullCharge(level)
                && attackStrengthScale < data.fullChargeThreshold()) {
            return;
        }

        // Status effects need a living primary target, but the splash and the particles still run
        // for other targets. Both effects are created with the ambient and visible flags off.
        if (primaryTarget instanceof LivingEntity livingTarget) {
            livingTarget.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SLOWDOWN,
                    data.slownessDurationTicks(level),
                    data.slownessAmplifier(level),
                    false,
                    false
            ));
            if (data.appliesWeakness(level)) {
                livingTarget.addEffect(new MobEffectInstance(
                        MobEffects.WEAKNESS,
                        data.weaknessDurationTicks(),
                        data.weaknessAmplifier(),
                        false,
                        false
                ));
            }
        }

        ServerLevel serverLevel = player.serverLevel();
        damageNearbyTargets(
                serverLevel,
                player,
                primaryTarget,
                attackDamage,
                data,
                level
        );
        spawnImpactEffects(serverLevel, primaryTarget, data, level);
    }

    /**
     * The box is centred horizontally on the target and is areaSize wide, extending verticalRange
     * below its feet and above its top. Example: with areaSize 4 and verticalRange 1, a target at
     * y 64 with height 2 gets a box spanning ±2 in x and z and y 63 to 67.
     */
    private static void damageNearbyTargets(
            ServerLevel level,
            ServerPlayer player,
            Entity primaryTarget,
            float attackDamage,
            ShockData data,
            int enchantmentLevel
    ) {
        double halfAreaSize = data.areaSize(enchantmentLevel) / 2.0;
        AABB area = new AABB(
                primaryTarget.getX() - halfAreaSize,
                primaryTarget.getY() - data.verticalRange(),
                primaryTarget.getZ() - halfAreaSize,
                primaryTarget.getX() + halfAreaSize,
                primaryTarget.getY()
                        + primaryTarget.getBbHeight()
                        + data.verticalRange(),
                primaryTarget.getZ() + halfAreaSize
        );
        // Splash damage scales from the hit's damage; for example, 8 × 0.5 = 4.
        float splashDamage = attackDamage
                * data.splashDamageMultiplier(enchantmentLevel);

        // The search excludes the attacker, the primary target, dead entities and spectators.
        for (LivingEntity nearbyTarget : level.getEntitiesOfClass(
                LivingEntity.class,
                area,
                entity -> entity.isAlive()
                        && entity != player
                        && entity != primaryTarget
                        && !entity.isSpectator()
        )) {
            // Players the attacker may not harm, as canHarmPlayer decides, are skipped.
            if (nearbyTarget instanceof Player nearbyPlayer
                    && !player.canHarmPlayer(nearbyPlayer)) {
                continue;
            }

            // Each splash target gets its own player-attack damage source.
            nearbyTarget.hurt(player.damageSources().playerAttack(player), splashDamage);
        }
    }

    private static void spawnImpactEffects(
            ServerLevel level,
            Entity primaryTarget,
            ShockData data,
            int enchantmentLevel
    ) {
        double x = primaryTarget.getX();
        // Placed slightly above the bottom of the target's box so the effects sit at ground level.
        double y = primaryTarget.getBoundingBox().minY + 0.1;
        double z = primaryTarget.getZ();
        double ringRadius = data.areaSize(enchantmentLevel) / 2.0;
        // Example: level 2 gives 16 ring particles spaced 22.5 degrees apart at a radius of
        // areaSize / 2.
        int ringParticles = 8 + enchantmentLevel * 4;

        level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        for (int i = 0; i < ringParticles; i++) {
            double angle = Math.PI * 2.0 * i / ringParticles;
            level.sendParticles(
                    ParticleTypes.POOF,
                    x + Math.cos(angle) * ringRadius,
                    y,
                    z + Math.sin(angle) * ringRadius,
                    1,
                    0.05,
                    0.02,
                    0.05,
                    0.01
            );
        }

        // Samples the block just below the feet, and air gives no debris. The debris count is 12 +
        // 8 per level, for example 28 at level 2.
        BlockPos groundPos = BlockPos.containing(x, y - 0.2, z);
        BlockState groundState = level.getBlockState(groundPos);
        if (!groundState.isAir()) {
            level.sendParticles(
                    new BlockParticleOption(ParticleTypes.BLOCK, groundState),
                    x,
                    y,
                    z,
                    12 + enchantmentLevel * 8,
                    ringRadius * 0.5,
                    0.15,
                    ringRadius * 0.5,
                    0.12
            );
        }

        // A null player sends the sound to all nearby players. Volume and pitch rise with level;
        // level 2 gives 1.1 and 0.84.
        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.ANVIL_LAND,
                SoundSource.PLAYERS,
                0.8F + enchantmentLevel * 0.15F,
                0.72F + enchantmentLevel * 0.06F
        );
    }
}
