/*
 * Intercepts hits on server players who are using a DWeaver item with the parry enchantment and
 * turns them into a parry or a block. Every entry point first calls getGuardMode, which reads how
 * long the main-hand item has been in use: early in the use gives a parry, later gives a block,
 * and an ineligible item gives nothing. The hit's origin must also be in front of the player.
 * consumeParry then ends the use, starts the cooldown and sends the animation, the mode-specific
 * reaction runs, and playGuardFeedback emits particles and sounds.
 */
package io.github.belrovik.dweaver.enchantment.effect;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1577;
import net.minecraft.class_1665;
import net.minecraft.class_1668;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

public final class ParryEffect {
    /**
     * Set on the item after every successful guard. While it runs, getGuardMode returns NONE, so
     * guards cannot chain.
     */
    private static final int COOLDOWN_TICKS = 20;
    /**
     * An item used for fewer ticks than this parries, otherwise it blocks. For example, 4 ticks
     * gives PARRY and 10 gives BLOCK.
     */
    private static final int PARRY_WINDOW_TICKS = 10;
    private static final float MELEE_COUNTER_MULTIPLIER = 1.5F;
    private static final double BEAM_RANGE = 20.0D;
    /**
     * Reflected projectiles never leave slower than this, so a nearly spent one still flies back.
     */
    private static final double MIN_REFLECTED_PROJECTILE_SPEED = 1.5D;

    private ParryEffect() {
    }

    /**
     * Returning false from the allow-damage event cancels the damage, so any hit that
     * tryParryDamage absorbs never reaches the player. Non-player entities are always let through.
     */
    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_3222 player) {
                return !tryParryDamage(player, source, amount);
            }

            return true;
        });
    }

    /**
     * Returns true when the projectile was handled: a parry reflects it along the player's look,
     * and a block stops it or bounces it. Projectiles of class_1686 are never guarded.
     */
    public static boolean tryParryProjectile(class_3222 player, class_1676 projectile) {
        GuardMode guardMode = getGuardMode(player);
        if (projectile instanceof class_1686 || guardMode == GuardMode.NONE
                || !isSourceInFront(player, projectile.method_19538())) {
            return false;
        }

        consumeParry(player, guardMode);

        if (guardMode == GuardMode.PARRY) {
            reflectProjectile(player, projectile);
        } else {
            blockProjectile(player, projectile);
        }

        playGuardFeedback(player, guardMode);
        return true;
    }

    /**
     * Only a parry sends the boom back with the given damage; a block just absorbs it. Returns
     * false, leaving the hit alone, when no guard is active or the source is behind the player.
     */
    public static boolean tryParrySonicBoom(class_3222 player, class_1297 sourceEntity, float damage) {
        GuardMode guardMode = getGuardMode(player);
        if (guardMode == GuardMode.NONE || !isSourceInFront(player, sourceEntity.method_19538())) {
            return false;
        }

        consumeParry(player, guardMode);

        if (guardMode == GuardMode.PARRY) {
            reflectSonicBoom(player, damage);
        }

        playGuardFeedback(player, guardMode);
        return true;
    }

    /**
     * Same contract as tryParrySonicBoom, with the guardian's position deciding the facing check.
     */
    public static boolean tryParryGuardianBeam(class_3222 player, class_1577 guardian, float damage) {
        GuardMode guardMode = getGuardMode(player);
        if (guardMode == GuardMode.NONE || !isSourceInFront(player, guardian.method_19538())) {
            return false;
        }

        consumeParry(player, guardMode);

        if (guardMode == GuardMode.PARRY) {
            reflectGuardianBeam(player, damage);
        }

        playGuardFeedback(player, guardMode);
        return true;
    }

    /**
     * Returns true to cancel the damage. Cases are tried in order: the damage type handled as a
     * sonic boom, then projectile damage whose direct source is a projectile, then explosion or
     * melee damage. Anything else is not guarded.
     */
    private static boolean tryParryDamage(class_3222 player, class_1282 source, float amount) {
        if (source.method_49708(class_8111.field_42333)) {
            GuardMode guardMode = getGuardMode(player);
            class_243 sourcePosition = getSourcePosition(source);
            // A source with no position cannot be checked for facing, so it is not guarded.
            if (guardMode == GuardMode.NONE || sourcePosition == null
                    || !isSourceInFront(player, sourcePosition)) {
                return false;
            }

            consumeParry(player, guardMode);
            if (guardMode == GuardMode.PARRY) {
                reflectSonicBoom(player, amount);
            }

            playGuardFeedback(player, guardMode);
            return true;
        }

        class_1297 directSource = source.method_5526();
        if (source.method_48789(class_8103.field_42247) && directSource instanceof class_1676 projectile) {
            return tryParryProjectile(player, projectile);
        }

        boolean explosion = source.method_48789(class_8103.field_42249);
        boolean melee = isMeleeDamage(source);
        GuardMode guardMode = getGuardMode(player);
        // Explosions can be blocked or parried, but only melee earns a counter below.
        if (!explosion && !melee || guardMode == GuardMode.NONE) {
            return false;
        }

        class_243 sourcePosition = getSourcePosition(source);
        if (sourcePosition == null || !isSourceInFront(player, sourcePosition)) {
            return false;
        }

        class_1297 attacker = source.method_5529();
        consumeParry(player, guardMode);

        // A counter needs a parry, a melee hit and a live attacker. Explosions and hits with no
        // attacker are absorbed without retaliation.
        if (guardMode == GuardMode.PARRY && melee && attacker != null && attacker.method_5805()) {
            counterMeleeAttack(player, attacker);
        }

        playGuardFeedback(player, guardMode);
        return true;
    }

    /**
     * Returns NONE unless the player is using the main-hand stack, that stack is a DWeaverItem
     * with the parry enchantment, and its item is not on cooldown.
     */
    private static GuardMode getGuardMode(class_3222 player) {
        if (!player.method_6115() || player.method_6058() != class_1268.field_5808) {
            return GuardMode.NONE;
        }

        class_1799 activeStack = player.method_6030();
        if (!(activeStack.method_7909() instanceof DWeaverItem)
                || class_1890.method_8225(ModEnchantments.PARRY, activeStack) <= 0
                || player.method_7357().method_7904(activeStack.method_7909())) {
            return GuardMode.NONE;
        }

        return player.method_6048() < PARRY_WINDOW_TICKS ? GuardMode.PARRY : GuardMode.BLOCK;
    }

    /**
     * Melee here means one of four specific damage types.
     */
    private static boolean isMeleeDamage(class_1282 source) {
        return source.method_49708(class_8111.field_42360)
                || source.method_49708(class_8111.field_42319)
                || source.method_49708(class_8111.field_42320)
                || source.method_49708(class_8111.field_42359);
    }

    /**
     * Prefers the position the damage source reports and falls back to the attacker's position.
     * Returns null when neither exists.
     */
    private static class_243 getSourcePosition(class_1282 source) {
        class_243 position = source.method_5510();
        if (position != null) {
            return position;
        }

        class_1297 attacker = source.method_5529();
        return attacker == null ? null : attacker.method_19538();
    }

    /**
     * The offset from source to player is flattened to the horizontal plane, and its dot product
     * with the look vector is negative when the player faces the source. Example: a player at
     * (0,64,0) looks along +Z and the source is at (0,64,5). The offset (0,0,-5) normalizes to
     * (0,0,-1), the dot product is -1, so the source is in front.
     */
    private static boolean isSourceInFront(class_3222 player, class_243 sourcePosition) {
        class_243 sourceToPlayer = player.method_19538().method_1020(sourcePosition).method_18805(1.0D, 0.0D, 1.0D);
        // A source straight above or below gives a near-zero horizontal offset that cannot be
        // normalized, so it counts as not in front.
        if (sourceToPlayer.method_1027() < 1.0E-7D) {
            return false;
        }

        class_243 facing = player.method_5828(1.0F);
        return sourceToPlayer.method_1029().method_1026(facing) < 0.0D;
    }

    /**
     * The active stack is read before the use is cleared, because afterwards there is no active
     * item to take the cooldown's item from.
     */
    private static void consumeParry(class_3222 player, GuardMode guardMode) {
        class_1799 activeStack = player.method_6030();
        player.method_6075();
        player.method_7357().method_7906(activeStack.method_7909(), COOLDOWN_TICKS);
        ModNetworking.sendParryAnimation(player, guardMode == GuardMode.PARRY);
    }

    /**
     * Counter damage is the player's attack-damage attribute plus the enchantment bonus against
     * the attacker's group, times 1.5. For example, 7 + 2 = 9 becomes 13.5. Living attackers also
     * take 0.6 knockback based on the horizontal offset between player and attacker.
     */
    private static void counterMeleeAttack(class_3222 player, class_1297 attacker) {
        float weaponDamage = (float) player.method_26825(class_5134.field_23721);
        if (attacker instanceof class_1309 livingAttacker) {
            weaponDamage += class_1890.method_8218(player.method_6047(), livingAttacker.method_6046());
        }

        attacker.method_5643(player.method_48923().method_48802(player), weaponDamage * MELEE_COUNTER_MULTIPLIER);
        if (attacker instanceof class_1309 livingVictim) {
            livingVictim.method_6005(0.6D, player.method_23317() - attacker.method_23317(),
                    player.method_23321() - attacker.method_23321());
        }
    }

    /**
     * Makes the player the owner and spawns the projectile 1.1 blocks ahead of the eyes, so it
     * starts outside the player, flying along the look. It keeps its own speed but never goes
     * below the minimum: 0.8 becomes 1.5, while 3.0 stays 3.0.
     */
    private static void reflectProjectile(class_3222 player, class_1676 projectile) {
        class_243 direction = player.method_5828(1.0F).method_1029();
        double speed = Math.max(projectile.method_18798().method_1033(), MIN_REFLECTED_PROJECTILE_SPEED);
        class_243 origin = player.method_33571().method_1019(direction.method_1021(1.1D));

        projectile.method_7432(player);
        projectile.method_5814(origin.field_1352, origin.field_1351, origin.field_1350);
        projectile.method_18799(direction.method_1021(speed));

        // These projectiles also carry three directional fields, which are reset to a tenth of the
        // new direction so they match the reflected path.
        if (projectile instanceof class_1668 explosiveProjectile) {
            explosiveProjectile.field_7601 = direction.field_1352 * 0.1D;
            explosiveProjectile.field_7600 = direction.field_1351 * 0.1D;
            explosiveProjectile.field_7599 = direction.field_1350 * 0.1D;
        }
    }

    /**
     * Only class_1665 projectiles bounce; every other projectile is removed. A bounced one
     * reverses at a tenth of its speed, so (0,0,-2) becomes (0,0,0.2), and is placed 0.8 blocks
     * from the eyes along that reversed direction. A near-zero velocity has no direction to
     * normalize, so the look vector places it instead.
     */
    private static void blockProjectile(class_3222 player, class_1676 projectile) {
        if (!(projectile instanceof class_1665)) {
            projectile.method_31472();
            return;
        }

        class_243 blockedVelocity = projectile.method_18798().method_1021(-0.1D);
        class_243 blockedDirection = blockedVelocity.method_1027() < 1.0E-7D ? player.method_5828(1.0F)
                : blockedVelocity.method_1029();
        class_243 origin = player.method_33571().method_1019(blockedDirection.method_1021(0.8D));
        projectile.method_5814(origin.field_1352, origin.field_1351, origin.field_1350);
        projectile.method_18799(blockedVelocity);
    }

    /**
     * Casts a 20-block beam starting 0.75 blocks ahead of the eyes along the look. The search box
     * is the player's box stretched along the beam and grown by 1. The raycast takes the nearest
     * living, non-spectator, hittable entity within squared range 400.
     */
    private static void reflectSonicBoom(class_3222 player, float damage) {
        class_3218 world = player.method_51469();
        class_243 direction = player.method_5828(1.0F).method_1029();
        class_243 start = player.method_33571().method_1019(direction.method_1021(0.75D));
        class_243 end = start.method_1019(direction.method_1021(BEAM_RANGE));
        class_238 searchBox = player.method_5829().method_18804(direction.method_1021(BEAM_RANGE))
                .method_1014(1.0D);

        class_3966 hitResult = class_1675.method_18075(player, start, end, searchBox,
                entity -> entity.method_5805() && !entity.method_7325() && entity.method_5863(),
                BEAM_RANGE * BEAM_RANGE);

        // Places one particle per block up to the hit point (or the full range), plus one more
        // past it. For example, a hit 5.5 blocks away gives points 0 through 6, seven particles in
        // all.
        double particleDistance = hitResult == null ? BEAM_RANGE : start.method_1022(hitResult.method_17784());
        for (double distance = 0.0D; distance <= particleDistance + 1.0D; distance += 1.0D) {
            class_243 particlePos = start.method_1019(direction.method_1021(distance));
            world.method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351,
                    particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        world.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                class_3417.field_38830, class_3419.field_15248, 2.0F, 1.15F);

        // The particles and sound above play even when nothing was hit.
        if (hitResult == null) {
            return;
        }

        class_1297 reflectedTarget = hitResult.method_17782();
        reflectedTarget.method_5643(world.method_48963().method_48821(player), damage);
        if (reflectedTarget instanceof class_1309 livingTarget) {
            // The push scales with 1 minus the target's knockback-resistance attribute. Resistance
            // 0.6 gives factors of 1.0 horizontal and 0.2 vertical, and resistance 1 gives no
            // push.
            double resistance = livingTarget.method_26825(class_5134.field_23718);
            double horizontalStrength = 2.5D * (1.0D - resistance);
            double verticalStrength = 0.5D * (1.0D - resistance);
            livingTarget.method_5762(direction.field_1352 * horizontalStrength, direction.field_1351 * verticalStrength,
                    direction.field_1350 * horizontalStrength);
        }
    }

    /**
     * Uses the same beam geometry and raycast as reflectSonicBoom, but draws particles every 0.4
     * blocks up to half a block past the end and deals its damage without knockback. For example,
     * a hit 2.0 blocks away gives particles at 0, 0.4 and so on up to 2.4.
     */
    private static void reflectGuardianBeam(class_3222 player, float damage) {
        class_3218 world = player.method_51469();
        class_243 direction = player.method_5828(1.0F).method_1029();
        class_243 start = player.method_33571().method_1019(direction.method_1021(0.75D));
        class_243 end = start.method_1019(direction.method_1021(BEAM_RANGE));
        class_238 searchBox = player.method_5829().method_18804(direction.method_1021(BEAM_RANGE))
                .method_1014(1.0D);

        class_3966 hitResult = class_1675.method_18075(player, start, end, searchBox,
                entity -> entity.method_5805() && !entity.method_7325() && entity.method_5863(),
                BEAM_RANGE * BEAM_RANGE);

        double particleDistance = hitResult == null ? BEAM_RANGE : start.method_1022(hitResult.method_17784());
        for (double distance = 0.0D; distance <= particleDistance + 0.5D; distance += 0.4D) {
            class_243 particlePos = start.method_1019(direction.method_1021(distance));
            world.method_14199(class_2398.field_29644, particlePos.field_1352, particlePos.field_1351,
                    particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        world.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                class_3417.field_14880, class_3419.field_15248, 1.4F, 1.2F);

        if (hitResult != null) {
            hitResult.method_17782().method_5643(world.method_48963().method_48815(player, player), damage);
        }
    }

    /**
     * Effects are centred 0.8 blocks in front of the eyes. A parry adds one extra particle and a
     * second high-pitched sound. Its burst is denser than a block's (12 particles against 6) and
     * faster (0.25 against 0.05), and its main sound is louder and higher.
     */
    private static void playGuardFeedback(class_3222 player, GuardMode guardMode) {
        class_3218 world = player.method_51469();
        class_243 impactPos = player.method_33571().method_1019(player.method_5828(1.0F).method_1029().method_1021(0.8D));

        if (guardMode == GuardMode.PARRY) {
            world.method_14199(class_2398.field_17909, impactPos.field_1352, impactPos.field_1351,
                    impactPos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        world.method_14199(guardMode == GuardMode.PARRY ? class_2398.field_11205 : class_2398.field_11203,
                impactPos.field_1352, impactPos.field_1351, impactPos.field_1350,
                guardMode == GuardMode.PARRY ? 12 : 6, 0.2D, 0.2D, 0.2D,
                guardMode == GuardMode.PARRY ? 0.25D : 0.05D);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15150, class_3419.field_15248, guardMode == GuardMode.PARRY ? 1.0F : 0.8F,
                guardMode == GuardMode.PARRY ? 1.25F : 0.95F);

        if (guardMode == GuardMode.PARRY) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14833, class_3419.field_15248, 0.3F, 1.8F);
        }
    }

    private static enum GuardMode {
        NONE,
        PARRY,
        BLOCK
    }
}
