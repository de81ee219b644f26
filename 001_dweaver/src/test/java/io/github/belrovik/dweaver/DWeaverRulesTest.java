/*
 * Checks the limits the jobs depend on, all in a started game except the formula test. Guarding
 * parries before its tenth use tick and blocks from the tenth on. Only hits from the front reach
 * the guard, only while it is off cooldown and only with the enchanted weapon in the main hand. An
 * explosion in front is blocked without a counter. The server checks the weapon, its level and
 * what lies within reach before shortening a dusk return miss. The formulas clamp levels outside
 * their range. The misses helper counts the cooldown packets one swing adds by the difference in
 * the list's size before and after.
 */
package io.github.belrovik.dweaver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.DuskReturnEnchantment;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.ShockEnchantment;
import io.github.belrovik.dweaver.item.ModItems;
import io.github.belrovik.dweaver.network.ModNetworking;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1642;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: guard mode boundaries, facing, reach and the formulas' clamps. */
class DWeaverRulesTest {
    private static final double EPSILON = 1.0E-4;

    @Test
    void guardParriesBelowTenUseTicksAndBlocksFromTen() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_STONE, ModEnchantments.PARRY, 1);
        class_1642 zombie = scene.zombie(1.2, 0);
        // Nine ticks is still a parry: the counter takes 1.5 * (1 + 9.6) = 15.9 from the zombie,
        // leaving 4.1.
        scene.guard(9);
        assertFalse(zombie.tryAttack(scene.player));
        assertEquals(20 - 1.5F * (1 + 9.6F), zombie.health, EPSILON);

        // After the 20-tick cooldown, the particle list is cleared so that only the block's output
        // is checked.
        scene.game.tick(20);
        float zombieHealth = zombie.health;
        scene.game.world().particles.clear();
        // At ten use ticks the hit is blocked: neither side takes damage, and use ends. The first
        // packet comes from the earlier parry, the second reads as false for the block.
        scene.guard(10);
        assertFalse(zombie.tryAttack(scene.player));
        assertEquals(zombieHealth, zombie.health);
        assertEquals(20, scene.player.health);
        assertFalse(scene.player.method_6115());
        int id = scene.player.method_5628();
        assertEquals(List.of(id + " true", id + " false"), Scene.packets(scene.player, ModNetworking.PARRY_ANIMATION));
        assertTrue(scene.game.world().particles.stream().anyMatch(p -> p.effect() == class_2398.field_11203 && p.count() == 6));
        assertTrue(scene.game.world().particles.stream().noneMatch(p -> p.effect() == class_2398.field_17909));

        // The block animation is still there after five ticks and gone after the sixth, two ticks
        // shorter than the parry's.
        scene.game.tick(1);
        assertEquals(ParryAnimationState.Type.BLOCK, ParryAnimationState.get(id, 0).type());
        scene.game.tick(4);
        assertNotNull(ParryAnimationState.get(id, 0));
        scene.game.tick(1);
        assertNull(ParryAnimationState.get(id, 0));
    }

    @Test
    void hitsLandFromBehindTheSideAboveOnCooldownOrWithoutAMainHandParry() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_IRON, ModEnchantments.PARRY, 1);
        float health = scene.player.health;
        // look(0, 0) turns the player along +z, so these three positions all fall outside the
        // front.
        scene.game.look(0, 0);
        scene.guard(1);
        // Looking along +z: behind, exactly beside, and straight above.
        for (double[] position : new double[][] {{0, 0, -1.2}, {1.2, 0, 0}, {0, 1.9, 0}}) {
            class_1642 zombie = scene.game.spawn(new class_1642(scene.game.world()), position[0], position[1], position[2]);
            assertTrue(zombie.tryAttack(scene.player));
            // Each zombie hit lands for 3, and the guard stays up since nothing was parried.
            assertEquals(health -= 3, scene.player.health, EPSILON);
            assertEquals(20, zombie.health);
            assertTrue(scene.player.method_6115());
        }

        scene.game.look(-90, 0);
        class_1642 front = scene.zombie(1.2, 0);
        // The first hit is parried, starting the cooldown. The press right after starts no use, so
        // the next hit lands.
        scene.guard(1);
        assertFalse(front.tryAttack(scene.player));
        scene.guard(1);
        assertFalse(scene.player.method_6115());
        assertTrue(front.tryAttack(scene.player));
        // Client and server count the parry's 20-tick cooldown alike: a press at 19 ticks guards on neither side.
        scene.game.tick(18);
        scene.guard(1);
        assertFalse(scene.player.method_6115() || scene.game.client.field_1724.method_6115());
        // At 20 ticks guard(0) starts use on both the server and the client player, and the hit is
        // parried again.
        scene.guard(0);
        assertTrue(scene.player.method_6115() && scene.game.client.field_1724.method_6115());
        assertFalse(front.tryAttack(scene.player));

        scene.game.tick(20);
        // Plain weapon in the main hand, enchanted one in the off hand: no guard starts, and the
        // second landed hit since the loop brings the total to health - 6.
        scene.game.hold(class_1268.field_5808, new class_1799(ModItems.D_WEAVER_IRON));
        scene.game.hold(class_1268.OFF_HAND, scene.weapon);
        scene.guard(1);
        assertFalse(scene.player.method_6115());
        assertTrue(front.tryAttack(scene.player));
        assertEquals(health - 6, scene.player.health, EPSILON);
    }

    @Test
    void explosionInFrontIsBlockedWithoutACounter() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_GOLD, ModEnchantments.PARRY, 1);
        class_1642 owner = scene.zombie(12, 0);
        class_1674 fireball = scene.game.spawn(new class_1674(scene.game.world()), 2, 1, 0);
        fireball.method_7432(owner);
        scene.guard(1);
        // An explosion at the fireball, 2 ahead, is blocked. The player and the fireball's owner
        // both stay at 20, use ends, and the weapon gets the 20-tick cooldown, so no counter
        // happens.
        scene.game.world().createExplosion(fireball, 2, 1, 0, 2);
        assertEquals(20, scene.player.health);
        assertEquals(20, owner.health);
        assertFalse(scene.player.method_6115());
        assertEquals(20, scene.player.method_7357().remaining(ModItems.D_WEAVER_GOLD));

        // After the cooldown, with no new guard, the same explosion hurts the player.
        scene.game.tick(20);
        scene.game.world().createExplosion(fireball, 2, 1, 0, 2);
        assertTrue(scene.player.health < 20);
    }

    @Test
    void duskReturnServerRechecksWeaponLevelAndReach() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_NETHERITE, ModEnchantments.D_RETURN, 5);
        class_1642 zombie = scene.zombie(3.5, 0);
        // A zombie at x 3.5 still counts as a miss in survival, but not in creative.
        assertEquals(1, misses(scene));
        scene.player.creative = true;
        assertEquals(0, misses(scene));
        scene.player.creative = false;
        zombie.method_31472();

        // A block at x 4 cancels the miss, while one at x 5 does not.
        scene.game.world().blocks.put(new class_2338(4, 1, 0), class_2680.STONE);
        assertEquals(0, misses(scene));
        scene.game.world().blocks.clear();
        scene.game.world().blocks.put(new class_2338(5, 1, 0), class_2680.STONE);
        assertEquals(1, misses(scene));

        // With a plain weapon no packet comes back. So far the helpers have added 1 + 0 + 0 + 1 +
        // 0 = 2 packets.
        scene.game.hold(class_1268.field_5808, new class_1799(ModItems.D_WEAVER_NETHERITE));
        assertEquals(0, misses(scene));
        // The full 10-tick miss cooldown, one tick on.
        assertEquals(9, scene.game.client.attackCooldown());
        // A miss packet sent straight from the client with the plain weapon gets no reply, so the
        // count stays at 2.
        ClientPlayNetworking.send(ModNetworking.DUSK_RETURN_MISS, PacketByteBufs.empty());
        scene.game.tick(1);
        assertEquals(2, Scene.packets(scene.player, ModNetworking.DUSK_RETURN_COOLDOWN).size());
    }

    /** Swings at nothing from the client and returns how many cooldown packets the server sent back for it. */
    private static int misses(Scene scene) {
        int before = Scene.packets(scene.player, ModNetworking.DUSK_RETURN_COOLDOWN).size();
        scene.game.tick(20);
        scene.game.client.field_1765 = new class_239(new class_243(4.5, 1.62, 0), class_239.class_240.field_1333);
        scene.game.client.method_1536();
        scene.game.tick(1);
        return Scene.packets(scene.player, ModNetworking.DUSK_RETURN_COOLDOWN).size() - before;
    }

    @Test
    void formulasClampLevelsOutsideTheirRange() {
        // Level 0 clamps to level 1's 0.5, and level 8 to level 5's 0.9, leaving 0.1.
        assertEquals(0.5F, DuskReturnEnchantment.getCooldownReduction(0), EPSILON);
        assertEquals(0.9F, DuskReturnEnchantment.getCooldownReduction(8), EPSILON);
        assertEquals(0.1F, DuskReturnEnchantment.getRemainingCooldownMultiplier(8), EPSILON);
        // Shock levels clamp to 1..3: amplifier 0 and 4, duration 20 and 60, area 1.5 and 3.0,
        // splash 0.4 and 0.6.
        assertEquals(List.of(0, 4), List.of(ShockEnchantment.getSlownessAmplifier(0), ShockEnchantment.getSlownessAmplifier(5)));
        assertEquals(List.of(20, 60), List.of(ShockEnchantment.getSlownessDurationTicks(-1), ShockEnchantment.getSlownessDurationTicks(9)));
        assertEquals(List.of(1.5, 3.0), List.of(ShockEnchantment.getAreaSize(0), ShockEnchantment.getAreaSize(7)));
        assertEquals(0.4F, ShockEnchantment.getSplashDamageMultiplier(0), EPSILON);
        assertEquals(0.6F, ShockEnchantment.getSplashDamageMultiplier(4), EPSILON);
    }
}
