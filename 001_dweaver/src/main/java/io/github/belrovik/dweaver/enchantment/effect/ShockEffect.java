/*
 * Applies the shock enchantment's on-hit effect for a server player: slowness on the struck
 * entity, splash damage to living entities around it, and impact particles with a sound. apply
 * reads the level from the main-hand stack and passes it to damageNearbyTargets and
 * spawnImpactEffects. Both size everything through ShockEnchantment's level tables.
 */
package io.github.belrovik.dweaver.enchantment.effect;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.ShockEnchantment;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class ShockEffect {
    private static final double VERTICAL_RANGE = 1.5D;

    private ShockEffect() {
    }

    /**
     * Does nothing unless the main-hand stack is a DWeaverItem with a shock level above 0. Level 2
     * gives 40 ticks of slowness at amplifier 2. Non-living targets get only the splash damage and
     * effects.
     */
    public static void apply(class_3222 player, class_1297 primaryTarget, float attackDamage) {
        if (!(player.method_6047().method_7909() instanceof DWeaverItem)) {
            return;
        }

        int level = class_1890.method_8225(ModEnchantments.SHOCK, player.method_6047());
        if (level <= 0) {
            return;
        }

        if (primaryTarget instanceof class_1309 livingTarget) {
            livingTarget.method_6092(new class_1293(class_1294.field_5909,
                    ShockEnchantment.getSlownessDurationTicks(level),
                    ShockEnchantment.getSlownessAmplifier(level), false, false));
        }

        class_3218 world = player.method_51469();
        damageNearbyTargets(world, player, primaryTarget, attackDamage, level);
        spawnImpactEffects(world, primaryTarget, level);
    }

    private static void damageNearbyTargets(class_3218 world, class_3222 player, class_1297 primaryTarget, float attackDamage, int level) {
        // The box is square horizontally, area-size wide around the target, and runs from 1.5
        // below its feet to 1.5 above its top. At level 2 the size is 2.0, giving ±1.0.
        double halfAreaSize = ShockEnchantment.getAreaSize(level) / 2.0D;
        class_238 area = new class_238(
                primaryTarget.method_23317() - halfAreaSize,
                primaryTarget.method_23318() - VERTICAL_RANGE,
                primaryTarget.method_23321() - halfAreaSize,
                primaryTarget.method_23317() + halfAreaSize,
                primaryTarget.method_23318() + primaryTarget.method_17682() + VERTICAL_RANGE,
                primaryTarget.method_23321() + halfAreaSize);

        // Every other target takes attackDamage × (0.3 + 0.1 × level), so 10 damage at level 3
        // deals 6 to each. The attacker, the primary target, dead entities and spectators are
        // excluded.
        float splashDamage = attackDamage * ShockEnchantment.getSplashDamageMultiplier(level);
        for (class_1309 nearbyTarget : world.method_8390(class_1309.class, area,
                entity -> entity.method_5805() && entity != player && entity != primaryTarget && !entity.method_7325())) {
            // Other players are hit only when the attacker is allowed to damage them.
            if (nearbyTarget instanceof class_1657 nearbyPlayer && !player.method_7256(nearbyPlayer)) {
                continue;
            }

            nearbyTarget.method_5643(player.method_48923().method_48802(player), splashDamage);
        }
    }

    /**
     * Effects sit just above the bottom of the target's bounding box. The ring has 8 + 4 × level
     * particles at half the area size, for example 20 particles at radius 1.5 for level 3.
     */
    private static void spawnImpactEffects(class_3218 world, class_1297 primaryTarget, int level) {
        double x = primaryTarget.method_23317();
        double y = primaryTarget.method_5829().field_1322 + 0.1D;
        double z = primaryTarget.method_23321();
        double ringRadius = ShockEnchantment.getAreaSize(level) / 2.0D;
        int ringParticles = 8 + level * 4;

        world.method_14199(class_2398.field_11236, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        for (int i = 0; i < ringParticles; i++) {
            double angle = (Math.PI * 2.0D * i) / ringParticles;
            world.method_14199(class_2398.field_11203, x + Math.cos(angle) * ringRadius, y, z + Math.sin(angle) * ringRadius,
                    1, 0.05D, 0.02D, 0.05D, 0.01D);
        }

        class_2338 groundPos = class_2338.method_49637(x, y - 0.2D, z);
        class_2680 groundState = world.method_8320(groundPos);
        // Ground particles use the block just below the target and appear only when that block is
        // not air. Their count, 12 + 8 × level, grows with level, as do the sound's volume and
        // pitch.
        if (!groundState.method_26215()) {
            world.method_14199(new class_2388(class_2398.field_11217, groundState), x, y, z, 12 + level * 8,
                    ringRadius * 0.5D, 0.15D, ringRadius * 0.5D, 0.12D);
        }

        world.method_43128(null, x, y, z, class_3417.field_14833, class_3419.field_15248,
                0.8F + level * 0.15F, 0.72F + level * 0.06F);
    }
}
