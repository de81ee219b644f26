/*
 * Server-side parry handling for a player who has raised a guard against melee, explosion, sonic
 * boom and projectile damage, projectile collisions and guardian beams coming from in front.
 * getGuardContext reads the confirmed guard from ParryInputStateManager: a precise guard is a
 * parry, which reflects projectiles and beams, sends sonic booms back along the look direction and
 * counters melee, while any other active guard is a block. Either way consumeGuard ends the guard,
 * puts the main-hand item on cooldown and sends the animation, then playGuardFeedback adds
 * particles and sound. With no guard the hit may be deferred to the manager, and the
 * package-private resolveDelayed methods later finish a deferred hit as a parry with the given
 * data.
 */
package io.github.belrovik.dweaver.enchantment.effect;

import io.github.belrovik.dweaver.config.DWeaverGameplayConstants;
import io.github.belrovik.dweaver.enchantment.effect.component.ParryData;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class ParryEffect {
    private ParryEffect() {
    }

    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // While the manager flags a damage replay for this player, the event passes untouched and
        // is not guarded.
        if (ParryInputStateManager.isDamageReplayBypassed(player)) return;

        // Cancelling removes the whole hit for both parry and block.
        if (tryHandleDamage(player, event.getSource(), event.getAmount())) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns true when a guard or the deferral consumes the collision; false lets it proceed.
     * Thrown potions and projectiles not in front are never guarded.
     */
    public static boolean handleProjectileCollision(
            ServerPlayer player,
            Projectile projectile,
            HitResult hitResult
    ) {
        if (ParryInputStateManager.isProjectileReplayBypassed(projectile)) return false;
        if (projectile instanceof ThrownPotion) return false;
        if (!isSourceInFront(player, projectile.position())) return false;

        GuardContext guard = getGuardContext(player);
        if (guard.mode != GuardMode.NONE) {
            consumeGuard(player, guard);

            if (guard.mode == GuardMode.PARRY) {
                reflectProjectile(player, projectile, guard.data);
            } else {
                blockProjectile(player, projectile);
            }

            playGuardFeedback(player, guard.mode);
            return true;
        }

        return ParryInputStateManager.deferProjectile(player, projectile, hitResult);
    }

    /**
     * Same flow for guardian beams, but a block only absorbs the beam without reflecting it;
     * magicDamage is used only for deferral, and reflection deals totalDamage.
     */
    public static boolean handleGuardianBeam(
            ServerPlayer player,
            Guardian guardian,
            float magicDamage,
            float totalDamage
    ) {
        if (!isSourceInFront(player, guardian.position())) return false;

        GuardContext guard = getGuardContext(player);
        if (guard.mode != GuardMode.NONE) {
            consumeGuard(player, guard);

            if (guard.mode == GuardMode.PARRY) {
                reflectGuardianBeam(player, totalDamage, guard.data);
            }

            playGuardFeedback(player, guard.mode);
            return true;
        }

        return ParryInputStateManager.deferGuardianBeam(player, guardian, magicDamage, totalDamage);
    }

    /**
     * Always resolves as a parry. Explosions only consume the guard and play feedback; projectile
     * damage has no branch because tryHandleDamage never defers it.
     */
    static void resolveDelayedDamage(
            ServerPlayer player,
            DamageSource source,
            float amount,
            ParryData data
    ) {
        consumeGuard(player, new GuardContext(GuardMode.PARRY, data));

        if (source.is(DamageTypes.SONIC_BOOM)) {
            reflectSonicBoom(player, amount, data);
        } else if (isMeleeDamage(source)) {
            Entity attacker = source.getEntity();
            if (attacker != null && attacker.isAlive()) {
                counterMeleeAttack(player, attacker, data);
            }
        }

        playGuardFeedback(player, GuardMode.PARRY);
    }

    static void resolveDelayedProjectile(ServerPlayer player, Projectile projectile, ParryData data) {
        consumeGuard(player, new GuardContext(GuardMode.PARRY, data));
        reflectProjectile(player, projectile, data);
        playGuardFeedback(player, GuardMode.PARRY);
    }

    static void resolveDelayedGuardianBeam(
            ServerPlayer player,
            Guardian guardian,
            float damage,
            ParryData data
    ) {
        consumeGuard(player, new GuardContext(GuardMode.PARRY, data));
        reflectGuardianBeam(player, damage, data);
        playGuardFeedback(player, GuardMode.PARRY);
    }

    /**
     * Returns true when the damage should be cancelled. Only sonic boom, projectile, explosion and
     * melee damage qualify, so fall, fire or magic damage returns false before any position check.
     */
    private static boolean tryHandleDamage(ServerPlayer player, DamageSource source, float amount) {
        Vec3 sourcePosition = getSourcePosition(source);

        boolean sonicBoom = source.is(DamageTypes.SONIC_BOOM);
        // Requires both the tag and a Projectile as direct entity; tagged damage from anything
        // else is checked against the other kinds only.
        boolean projectileDamage = source.is(DamageTypeTags.IS_PROJECTILE)
                && source.getDirectEntity() instanceof Projectile;
        boolean explosion = source.is(DamageTypeTags.IS_EXPLOSION);
        boolean melee = isMeleeDamage(source);

        if (!(sonicBoom || projectileDamage || explosion || melee)) {
            return false;
        }

        // A source with no position and no attacker entity is never guarded.
        if (sourcePosition == null || !isSourceInFront(player, sourcePosition)) {
            return false;
        }

        GuardContext guard = getGuardContext(player);
        if (guard.mode != GuardMode.NONE) {
            Entity directSource = source.getDirectEntity();

            // Projectile hits reaching the damage event take the same reflect-or-block path as
            // handleProjectileCollision.
            if (projectileDamage && directSource instanceof Projectile projectile) {
                consumeGuard(player, guard);

                if (guard.mode == GuardMode.PARRY) {
                    reflectProjectile(player, projectile, guard.data);
                } else {
                    blockProjectile(player, projectile);
                }

                playGuardFeedback(player, guard.mode);
                return true;
            }

            consumeGuard(player, guard);

            // A block of melee, explosion or sonic boom only cancels the damage; a parried
            // explosion gets no counter either.
            if (guard.mode == GuardMode.PARRY) {
                if (sonicBoom) {
                    reflectSonicBoom(player, amount, guard.data);
                } else if (melee) {
                    Entity attacker = source.getEntity();
                    if (attacker != null && attacker.isAlive()) {
                        counterMeleeAttack(player, attacker, guard.data);
                    }
                }
            }

            playGuardFeedback(player, guard.mode);
            return true;
        }

        if (projectileDamage) {
            // Projectile impacts are deferred at collision time instead.
            return false;
        }

        // The deferral's answer decides whether this damage is cancelled now.
        return ParryInputStateManager.deferDamage(player, source, amount);
    }

    /**
     * An inactive guard maps to NONE with null data; data is read only on parry paths.
     */
    private static GuardContext getGuardContext(ServerPlayer player) {
        var confirmed = ParryInputStateManager.getConfirmedGuard(player);
        if (!confirmed.active()) return GuardContext.NONE;

        return new GuardContext(
                confirmed.precise() ? GuardMode.PARRY : GuardMode.BLOCK,
                confirmed.data()
        );
    }

    /**
     * Mob and player attacks plus bee stings count as melee; other entity-caused damage types do
     * not.
     */
    private static boolean isMeleeDamage(DamageSource source) {
        return source.is(DamageTypes.MOB_ATTACK)
                || source.is(DamageTypes.MOB_ATTACK_NO_AGGRO)
                || source.is(DamageTypes.PLAYER_ATTACK)
                || source.is(DamageTypes.STING);
    }

    /**
     * Prefers the source position, such as an explosion point, and falls back to the attacker's
     * position.
     */
    private static Vec3 getSourcePosition(DamageSource source) {
        Vec3 position = source.getSourcePosition();
        if (position != null) return position;

        Entity attacker = source.getEntity();
        return attacker == null ? null : attacker.position();
    }

    /**
     * In front means the horizontal vector from source to player points against the look
     * direction. Example: player at origin looking along +X, source at (5, 0, 0): the vector is
     * (-1, 0, 0) normalized, dot is -1, so in front; a source exactly to the side gives 0 and is
     * rejected.
     */
    private static boolean isSourceInFront(ServerPlayer player, Vec3 sourcePosition) {
        Vec3 sourceToPlayer = player.position()
                .subtract(sourcePosition)
                .multiply(1.0, 0.0, 1.0);

        // A source at or directly above or below the player has no usable horizontal direction and
        // is never in front.
        if (sourceToPlayer.lengthSqr() < 1.0E-7) return false;

        return sourceToPlayer.normalize().dot(player.getLookAngle()) < 0.0;
    }

    private static void consumeGuard(ServerPlayer player, GuardContext guard) {
        // The cooldown lands on whatever item is in the main hand at this moment, for
        // PARRY_COOLDOWN_TICKS (20).
        Item guardedItem = player.getMainHandItem().getItem();

        ParryInputStateManager.completeGuard(player);
        player.getCooldowns().addCooldown(guardedItem, DWeaverGameplayConstants.PARRY_COOLDOWN_TICKS);
        // The flag selects the parry or block animation on the client.
        ModNetworking.sendParryAnimation(player, guard.mode == GuardMode.PARRY);
    }

    /**
     * Counter damage is the attack damage attribute adjusted by main-hand enchantments against
     * this attacker, times the multiplier: 7 damage with multiplier 1.5 deals 10.5. The knockback
     * vector from attacker to player pushes a living attacker away from the player.
     */
    private static void counterMeleeAttack(ServerPlayer player, Entity attacker, ParryData data) {
        DamageSource counterSource = player.damageSources().playerAttack(player);
        float weaponDamage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        weaponDamage = EnchantmentHelper.modifyDamage(
                player.serverLevel(),
                player.getMainHandItem(),
                attacker,
                counterSource,
                weaponDamage
        );

        attacker.hurt(counterSource, weaponDamage * data.meleeCounterMultiplier());

        if (attacker instanceof LivingEntity livingAttacker) {
            livingAttacker.knockback(
                    data.meleeKnockback(),
                    player.getX() - attacker.getX(),
                    player.getZ() - attacker.getZ()
            );
        }
    }

    /**
     * Ownership passes to the player so later hits are credited to them. Speed keeps the incoming
     * speed but never drops below the minimum: an arrow at 0.5 with minimum 1.5 leaves at 1.5
     * along the look direction, from 1.1 blocks ahead of the eyes.
     */
    private static void reflectProjectile(ServerPlayer player, Projectile projectile, ParryData data) {
        Vec3 direction = player.getLookAngle().normalize();
        double speed = Math.max(
                projectile.getDeltaMovement().length(),
                data.minReflectedProjectileSpeed()
        );

        Vec3 origin = player.getEyePosition().add(direction.scale(1.1));

        projectile.setOwner(player);
        projectile.setPos(origin);
        projectile.setDeltaMovement(direction.scale(speed));
    }

    private static void blockProjectile(ServerPlayer player, Projectile projectile) {
        // Blocked non-arrow projectiles are removed; arrows bounce back reversed at a tenth of
        // their speed.
        if (!(projectile instanceof AbstractArrow)) {
            projectile.discard();
            return;
        }

        Vec3 blockedVelocity = projectile.getDeltaMovement().scale(-0.1);
        // An almost stopped arrow is placed along the look direction instead, while its velocity
        // stays tiny.
        Vec3 blockedDirection = blockedVelocity.lengthSqr() < 1.0E-7
                ? player.getLookAngle()
                : blockedVelocity.normalize();

        Vec3 origin = player.getEyePosition().add(blockedDirection.scale(0.8));

        projectile.setPos(origin);
        projectile.setDeltaMovement(blockedVelocity);
    }

    /**
     * Damage equals the incoming amount, attributed to the player. Knockback scales by one minus
     * knockback resistance: resistance 0.4 gives horizontal strength 1.5 and vertical 0.3.
     */
    private static void reflectSonicBoom(ServerPlayer player, float damage, ParryData data) {
        ServerLevel level = player.serverLevel();
        RaycastResult raycast = raycastFromPlayer(player, data.beamRange());

        // One particle per block along the ray, reaching one block past the hit point or the full
        // range.
        for (double distance = 0.0; distance <= raycast.particleDistance + 1.0; distance += 1.0) {
            Vec3 particlePos = raycast.start.add(raycast.direction.scale(distance));
            level.sendParticles(ParticleTypes.SONIC_BOOM, particlePos.x, particlePos.y, particlePos.z,
                    1, 0.0, 0.0, 0.0, 0.0);
        }

        level.playSound(null, player.getX(), player.getEyeY(), player.getZ(),
                SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 2.0F, 1.15F);

        // With no hit, the reflection is only particles and sound.
        if (raycast.hitResult == null) return;

        Entity reflectedTarget = raycast.hitResult.getEntity();
        reflectedTarget.hurt(level.damageSources().sonicBoom(player), damage);

        if (reflectedTarget instanceof LivingEntity livingTarget) {
            double resistance = livingTarget.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
            double horizontalStrength = 2.5 * (1.0 - resistance);
            double verticalStrength = 0.5 * (1.0 - resistance);

            livingTarget.push(
                    raycast.direction.x * horizontalStrength,
                    raycast.direction.y * verticalStrength,
                    raycast.direction.z * horizontalStrength
            );
        }
    }

    /**
     * Uses denser sparks every 0.4 blocks; a hit target takes indirect magic damage with the
     * player as both direct and causing entity, and no knockback.
     */
    private static void reflectGuardianBeam(ServerPlayer player, float damage, ParryData data) {
        ServerLevel level = player.serverLevel();
        RaycastResult raycast = raycastFromPlayer(player, data.beamRange());

        for (double distance = 0.0; distance <= raycast.particleDistance + 0.5; distance += 0.4) {
            Vec3 particlePos = raycast.start.add(raycast.direction.scale(distance));
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, particlePos.x, particlePos.y, particlePos.z,
                    1, 0.0, 0.0, 0.0, 0.0);
        }

        level.playSound(null, player.getX(), player.getEyeY(), player.getZ(),
                SoundEvents.GUARDIAN_ATTACK, SoundSource.PLAYERS, 1.4F, 1.2F);

        if (raycast.hitResult != null) {
            raycast.hitResult.getEntity().hurt(level.damageSources().indirectMagic(player, player), damage);
        }
    }

    /**
     * The ray starts 0.75 blocks ahead of the eyes. The search box is the player's box swept along
     * the ray and grown by one block; dead, spectating and non-pickable entities are skipped, and
     * the distance limit is passed squared.
     */
    private static RaycastResult raycastFromPlayer(ServerPlayer player, double range) {
        Vec3 direction = player.getLookAngle().normalize();
        Vec3 start = player.getEyePosition().add(direction.scale(0.75));
        Vec3 end = start.add(direction.scale(range));

        AABB searchBox = player.getBoundingBox()
                .expandTowards(direction.scale(range))
                .inflate(1.0);

        EntityHitResult hitResult = ProjectileUtil.getEntityHitResult(
                player,
                start,
                end,
                searchBox,
                entity -> entity.isAlive() && !entity.isSpectator() && entity.isPickable(),
                range * range
        );

        // Stops the particle trail at the hit point, or runs it the full range on a miss.
        double particleDistance = hitResult == null
                ? range
                : start.distanceTo(hitResult.getLocation());

        return new RaycastResult(direction, start, hitResult, particleDistance);
    }

    /**
     * A parry adds a flash, 12 fast crit particles, a higher-pitched shield sound and an anvil
     * clink; a block gets 6 slow poof particles and a quieter, lower shield sound.
     */
    private static void playGuardFeedback(ServerPlayer player, GuardMode guardMode) {
        ServerLevel level = player.serverLevel();
        Vec3 impactPos = player.getEyePosition().add(player.getLookAngle().normalize().scale(0.8));

        if (guardMode == GuardMode.PARRY) {
            level.sendParticles(
                    ParticleTypes.FLASH,
                    impactPos.x,
                    impactPos.y,
                    impactPos.z,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.0
            );
        }

        level.sendParticles(
                guardMode == GuardMode.PARRY ? ParticleTypes.CRIT : ParticleTypes.POOF,
                impactPos.x,
                impactPos.y,
                impactPos.z,
                guardMode == GuardMode.PARRY ? 12 : 6,
                0.2,
                0.2,
                0.2,
                guardMode == GuardMode.PARRY ? 0.25 : 0.05
        );

        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS,
                guardMode == GuardMode.PARRY ? 1.0F : 0.8F,
                guardMode == GuardMode.PARRY ? 1.25F : 0.95F);

        if (guardMode == GuardMode.PARRY) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.3F, 1.8F);
        }
    }

    private enum GuardMode {
        NONE,
        PARRY,
        BLOCK
    }

    private record GuardContext(GuardMode mode, ParryData data) {
        /**
         * Shared NONE instance with null data, returned for every inactive guard.
         */
        private static final GuardContext NONE = new GuardContext(GuardMode.NONE, null);
    }

    private record RaycastResult(Vec3 direction, Vec3 start, EntityHitResult hitResult, double particleDistance) {
    }
}
