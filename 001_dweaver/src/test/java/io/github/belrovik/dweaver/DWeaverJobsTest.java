/*
 * Drives each feature of the mod end to end inside a started game. Most tests build a Scene, which
 * starts the game, puts an enchanted weapon in the main hand and turns the player to look along
 * +x. They then spawn zombies at x and z offsets from the origin and advance time with game ticks.
 * Results are read back from entity health and motion, the world's recorded particles and sounds,
 * cooldowns, and the packets each server player's connection carried, which Scene.packets reads
 * back as text. Static state such as ParryAnimationState and the registries is read after the game
 * has ticked, so the order of ticks and presses inside each test decides what is seen.
 */
package io.github.belrovik.dweaver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.DuskReturnEnchantment;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.ShockEnchantment;
import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;
import io.github.belrovik.dweaver.item.ModItems;
import io.github.belrovik.dweaver.network.ModNetworking;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1577;
import net.minecraft.class_1642;
import net.minecraft.class_1665;
import net.minecraft.class_1668;
import net.minecraft.class_1670;
import net.minecraft.class_1674;
import net.minecraft.class_1677;
import net.minecraft.class_1686;
import net.minecraft.class_1687;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_7260;
import net.minecraft.class_7396;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.fabric.Game;
import standin.mixin.MixinLaunch;

/** One test per job of 001_dweaver, each through the mod as the stand-in loader started it. */
class DWeaverJobsTest {
    /**
     * Tolerance for float and double comparisons; the expected values come from float arithmetic,
     * such as 20 - 1.5F * 11.8F, so exact equality would fail on rounding.
     */
    private static final double EPSILON = 1.0E-4;

    /**
     * Passes when method_1022 between actual and the expected point is within EPSILON of zero; the
     * actual value's toString becomes the failure message.
     */
    private static void assertVector(class_243 actual, double x, double y, double z) {
        assertEquals(0, actual.method_1022(new class_243(x, y, z)), EPSILON, actual.toString());
    }

    @Test
    void startRegistersItemsTabEnchantmentsAndAppliesEveryMixin() throws Exception {
        // Game.start is called before any registry is read, because the registrations checked
        // below happen while the mod starts.
        Game.start();
        List<String> tiers = List.of("wood", "stone", "iron", "gold", "diamond", "netherite");
        List<class_2960> itemIds = tiers.stream().map(tier -> new class_2960("d_weaver", "d_weaver_" + tier)).toList();
        // Checks order as well as content: the six ids must appear in tier order, wood through
        // netherite, and no other id may use the d_weaver namespace.
        assertEquals(itemIds, class_7923.field_41178.entries().keySet().stream().filter(id -> id.namespace().equals("d_weaver")).toList());
        List<class_1799> entries = class_7923.field_44687.get(new class_2960("d_weaver", "d_weaver")).entries();
        assertEquals(itemIds, entries.stream().map(stack -> class_7923.field_41178.getId(stack.method_7909())).toList());
        // The mod registers three enchantments, in this order.
        assertEquals(List.of("dusk_return", "shock", "parry"), class_7923.field_41176.entries().keySet().stream().map(class_2960::path).toList());
        // Scene.listedMixins reads both mixin configs; together they list 11 classes, and every
        // one must have been applied.
        assertEquals(11, Scene.listedMixins().size());
        assertTrue(MixinLaunch.appliedMixins().containsAll(Scene.listedMixins()), MixinLaunch.appliedMixins().toString());
    }

    @Test
    void attackLoggerPrintsOnlyForDuskReturnWeaponsAndLeavesTheAttack() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_WOOD, ModEnchantments.D_RETURN, 1);
        class_1642 first = scene.zombie(1.5, 0), second = scene.zombie(1.5, 1);
        // System.out is swapped for a buffer so the printed line can be checked, and the finally
        // block restores it even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // 25 ticks pass before each swing, so the 9.4 damage checked below is the full 1 + 8.4
            // of the wood tier.
            scene.game.tick(25);
            scene.attack(first);
            assertEquals("Dusk Return triggered", printed.toString().trim());
            // A fresh wood weapon has no enchantment, so the second swing must print nothing. The
            // buffer is reset after the wait, so only output from that swing is checked.
            scene.game.hold(class_1268.field_5808, new class_1799(ModItems.D_WEAVER_WOOD));
            scene.game.tick(25);
            printed.reset();
            scene.attack(second);
            assertEquals("", printed.toString());
        } finally {
            System.setOut(out);
        }
        // 9.4 is the attribute value 1 + 8.4 for wood, leaving 10.6. The second zombie losing the
        // same amount shows the log line does not change the attack.
        assertEquals(20 - 9.4F, first.health, EPSILON);
        assertEquals(first.health, second.health, EPSILON);
    }

    @Test
    void dweaverItemHasMaterialStatsMiningAndAGuardUse() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_DIAMOND, ModEnchantments.PARRY, 1);
        List<class_1792> items = List.of(ModItems.D_WEAVER_WOOD, ModItems.D_WEAVER_STONE, ModItems.D_WEAVER_IRON, ModItems.D_WEAVER_GOLD, ModItems.D_WEAVER_DIAMOND, ModItems.D_WEAVER_NETHERITE);
        // Each row gives damage, speed and mining value for one tier, in the order of items. The
        // attribute checks add a base of 1 to damage and 4 to speed: wood gives 1 + 8.4 = 9.4 and
        // 4 - 3.04 = 0.96.
        float[][] damageSpeedMining = {{8.4F, -3.04F, 2}, {9.6F, -3.04F, 4}, {10.8F, -2.92F, 6}, {8.4F, -2.8F, 12}, {10.8F, -2.8F, 8}, {12, -2.8F, 9}};
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = new class_1799(items.get(i));
            scene.game.hold(class_1268.field_5808, stack);
            assertEquals(1 + damageSpeedMining[i][0], scene.player.method_26825(class_5134.field_23721), EPSILON);
            assertEquals(4 + damageSpeedMining[i][1], scene.player.method_26825(class_5134.ATTACK_SPEED), EPSILON);
            // The mining value is expected against AIR as well, for example 12 for gold.
            assertEquals(damageSpeedMining[i][2], items.get(i).method_7865(stack, class_2680.AIR));
        }
        class_1792 item = ModItems.D_WEAVER_DIAMOND;
        assertTrue(item.method_7856(class_2680.STONE) && item.method_7856(class_2680.OAK_LOG) && item.method_7856(class_2680.DIRT));
        assertFalse(item.method_7856(class_2680.AIR));
        // The enchanted weapon and a plain stack of the same item return different values from
        // method_7853. Only the enchanted one is checked for a use time of 72000.
        assertTrue(item.method_7870(scene.weapon));
        assertEquals(class_1839.field_8949, item.method_7853(scene.weapon));
        assertEquals(class_1839.field_8952, item.method_7853(new class_1799(item)));
        assertEquals(72000, item.method_7881(scene.weapon));

        scene.game.hold(class_1268.field_5808, scene.weapon);
        class_1937 world = scene.game.world();
        // With the enchanted weapon in the main hand, using it returns CONSUME and starts use;
        // method_6075 then stops it before the hand checks that follow.
        assertEquals(class_1269.CONSUME, item.method_7836(world, scene.player, class_1268.field_5808).result());
        assertTrue(scene.player.method_6115());
        scene.player.method_6075();
        scene.player.setStackInHand(class_1268.OFF_HAND, scene.weapon);
        scene.player.setStackInHand(class_1268.field_5808, new class_1799(item));
        // With the enchanted stack in the off hand and a plain one in the main hand, neither
        // hand's use gets past field_5811, so the guard only starts from the main hand.
        assertEquals(class_1269.field_5811, item.method_7836(world, scene.player, class_1268.OFF_HAND).result());
        assertEquals(class_1269.field_5811, item.method_7836(world, scene.player, class_1268.field_5808).result());
        scene.player.setStackInHand(class_1268.field_5808, scene.weapon);
        // A 20-tick cooldown on the item also blocks the use, and no use starts.
        scene.player.method_7357().method_7906(item, 20);
        assertEquals(class_1269.field_5811, item.method_7836(world, scene.player, class_1268.field_5808).result());
        assertFalse(scene.player.method_6115());
    }

    @Test
    void enchantmentsHaveTheirLevelsTargetsAndFormulas() throws Exception {
        Game.start();
        assertEquals(List.of(5, 3, 1), List.of(ModEnchantments.D_RETURN.method_8183(), ModEnchantments.SHOCK.method_8183(), ModEnchantments.PARRY.method_8183()));
        for (var enchantment : List.of(ModEnchantments.D_RETURN, ModEnchantments.SHOCK, ModEnchantments.PARRY)) {
            assertTrue(enchantment.method_8192(new class_1799(ModItems.D_WEAVER_GOLD)));
            assertFalse(enchantment.method_8192(new class_1799(class_1802.field_8620)));
        }
        for (int level = 1; level <= 5; level++) {
            assertEquals(0.4F + level * 0.1F, DuskReturnEnchantment.getCooldownReduction(level), EPSILON);
            assertEquals(0.6F - level * 0.1F, DuskReturnEnchantment.getRemainingCooldownMultiplier(level), EPSILON);
        }
        for (int level = 1; level <= 3; level++) {
            assertEquals(level * 20, ShockEnchantment.getSlownessDurationTicks(level));
            assertEquals((level - 1) * 2, ShockEnchantment.getSlownessAmplifier(level));
            assertEquals(new double[] {1.5, 2.0, 3.0}[level - 1], ShockEnchantment.getAreaSize(level));
            assertEquals(0.3F + level * 0.1F, ShockEnchantment.getSplashDamageMultiplier(level), EPSILON);
        }
    }

    @Test
    void freshGuardParriesAMeleeHitAndCounters() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_DIAMOND, ModEnchantments.PARRY, 1);
        // Two more players connect. Removing the parry channel from one of them leaves it out of
        // the broadcast, which the empty packet list checked below confirms.
        class_3222 watcher = scene.game.server.connect(null), vanillaClient = scene.game.server.connect(null);
        vanillaClient.networkHandler.channels.remove(ModNetworking.PARRY_ANIMATION);
        class_1642 zombie = scene.zombie(1.2, 0);
        // Pressing use and waiting one tick leaves the guard at its first tick, which the rules
        // test shows is still a parry rather than a block.
        scene.guard(1);
        assertFalse(zombie.tryAttack(scene.player));
        assertEquals(20, scene.player.health);
        // The counter deals 1.5 times the diamond attack value: 20 - 1.5 * 11.8 = 2.3.
        assertEquals(20 - 1.5F * (1 + 10.8F), zombie.health, EPSILON);
        // The zombie is pushed 0.6 along x, away from the player at the origin, and 0.4 upward.
        assertEquals(0.6, zombie.method_18798().field_1352, EPSILON);
        assertEquals(0.4, zombie.method_18798().field_1351, EPSILON);
        assertFalse(scene.player.method_6115());
        // A parry ends use and puts the weapon on a 20-tick cooldown.
        assertEquals(20, scene.player.method_7357().remaining(ModItems.D_WEAVER_DIAMOND));
        // A parry packet reads as the player's id followed by true; the guarding player and the
        // watcher each receive exactly one.
        String parry = scene.player.method_5628() + " true";
        assertEquals(List.of(parry), Scene.packets(scene.player, ModNetworking.PARRY_ANIMATION));
        assertEquals(List.of(parry), Scene.packets(watcher, ModNetworking.PARRY_ANIMATION));
        assertEquals(List.of(), Scene.packets(vanillaClient, ModNetworking.PARRY_ANIMATION));
        assertTrue(scene.game.world().particles.stream().anyMatch(p -> p.effect() == class_2398.field_11205 && p.count() == 12 && p.speed() == 0.25));
        // Exactly these two sounds are recorded, in this order.
        assertEquals(List.of(class_3417.field_15150, class_3417.field_14833), scene.game.world().sounds.stream().map(sound -> sound.event()).toList());
    }

    @Test
    void projectilesAreReflectedOrBlockedButPotionsNeverGuarded() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_IRON, ModEnchantments.PARRY, 1);
        class_1642 shooter = scene.zombie(12, 0);
        // The arrow starts 1.2 in front of the player and flies toward it at 1 per tick. The parry
        // turns it around at 1.5 times its speed, gives it the player as owner and places it at x
        // 1.1, y 1.62.
        class_1665 arrow = scene.game.spawn(new class_1665(scene.game.world()), 1.2, 1.5, 0);
        arrow.method_7432(shooter);
        arrow.method_18799(new class_243(-1, 0, 0));
        scene.guard(1);
        assertSame(scene.player, arrow.owner());
        assertVector(arrow.method_19538(), 1.1, 1.62, 0);
        assertVector(arrow.method_18798(), 1.5, 0, 0);

        // After the 20-tick cooldown, nine ticks of guarding pass, so the arrow arrives on the
        // tenth use tick. A blocked arrow keeps its shooter as owner and bounces back at one tenth
        // of its speed, -3 becoming 0.3, and the player takes no damage.
        scene.game.tick(20);
        scene.guard(9);
        class_1665 blocked = scene.game.spawn(new class_1665(scene.game.world()), 2, 1.5, 0);
        blocked.method_7432(shooter);
        blocked.method_18799(new class_243(-3, 0, 0));
        scene.game.tick(1);
        assertSame(shooter, blocked.owner());
        assertVector(blocked.method_19538(), 0.8, 1.62, 0);
        assertVector(blocked.method_18798(), 0.3, 0, 0);
        assertEquals(20, scene.player.health);

        // Each of four kinds is tried twice. Use ticks 1 comes from guard(0) followed by one tick,
        // which parries: the owner and direction change and field_7601 flips from -0.1 to 0.1. Use
        // ticks 10 comes from guard(9) followed by one tick, which blocks and removes the
        // projectile.
        for (Function<class_1937, class_1668> kind : List.<Function<class_1937, class_1668>>of(class_1674::new, class_1677::new, class_1687::new, class_1670::new)) {
            for (int useTicks : new int[] {1, 10}) {
                scene.game.tick(20);
                scene.guard(useTicks - 1);
                class_1668 projectile = scene.game.spawn(kind.apply(scene.game.world()), 1.2, 1.5, 0);
                projectile.method_18799(new class_243(-1, 0, 0));
                projectile.field_7601 = -0.1;
                scene.game.tick(1);
                assertEquals(useTicks == 10, projectile.isRemoved());
                if (useTicks == 1) {
                    assertSame(scene.player, projectile.owner());
                    assertVector(projectile.method_18798(), 1.5, 0, 0);
                    assertEquals(0.1, projectile.field_7601, EPSILON);
                }
            }
        }
        assertEquals(20, scene.player.health);

        scene.game.tick(20);
        scene.guard(1);
        // tryParryProjectile is called directly with a potion in front of the player. It returns
        // false and leaves the guard running, so potions are never consumed by the guard.
        class_1686 potion = new class_1686(scene.game.world(), new class_1293(class_1294.field_5909, 100, 0, false, true));
        potion.method_5814(1.5, 1.5, 0);
        assertFalse(ParryEffect.tryParryProjectile(scene.player, potion));
        assertTrue(scene.player.method_6115());
    }

    @Test
    void guardianBeamAndSonicBoomAreReflectedAtTheFirstEntityAlongTheLook() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_NETHERITE, ModEnchantments.PARRY, 1);
        // The world's difficulty is set before the guardian and warden act.
        scene.game.world().difficulty = class_1267.field_5807;
        class_1642 first = scene.zombie(4, 0);
        class_1577 guardian = scene.game.spawn(new class_1577(scene.game.world(), true), 8, 1, 0);
        guardian.method_5980(scene.player);
        // beamTicks is set to 79 so the guardian's beam resolves during the single guard tick.
        guardian.beamGoal.beamTicks = 79;
        scene.guard(1);
        // The reflected beam clears the guardian's target and leaves the guardian and the player
        // at 20. The first zombie along the look, at x 4, ends at 20 - (1 + 2 + 2 + 6) = 9.
        assertNull(guardian.method_5968());
        assertEquals(20, scene.player.health);
        assertEquals(20 - (1 + 2 + 2 + 6), first.health, EPSILON);
        assertEquals(20, guardian.health);
        assertTrue(scene.game.world().sounds.stream().anyMatch(sound -> sound.event() == class_3417.field_14880));

        // The first zombie is removed so that a new one at x 5 is the first entity along the look
        // for the warden's boom.
        first.method_31472();
        class_1642 second = scene.zombie(5, 0);
        class_7260 warden = scene.game.spawn(new class_7260(scene.game.world()), 10, 0, 0);
        warden.method_5980(scene.player);
        scene.game.tick(20);
        scene.guard(1);
        // The sonic boom lands on the second zombie, which drops to 10 and is pushed 2.5 along x,
        // while the player's motion stays zero.
        class_7396.keepRunning(scene.game.world(), warden);
        assertEquals(20, scene.player.health);
        assertVector(scene.player.method_18798(), 0, 0, 0);
        assertEquals(10, second.health, EPSILON);
        assertEquals(2.5, second.method_18798().field_1352, EPSILON);

        // Both the zombie and the guardian are removed, so the warden, 10 ahead, is now the first
        // entity along the look. Damage from its source during the guard returns false and sends
        // it to 490 with no knockback.
        second.method_31472();
        guardian.method_31472();
        scene.game.tick(20);
        scene.guard(1);
        assertFalse(scene.player.method_5643(scene.game.world().method_48963().method_48821(warden), 10));
        assertEquals(490, warden.health, EPSILON);
        assertVector(warden.method_18798(), 0, 0, 0);
        assertTrue(scene.game.world().particles.stream().anyMatch(p -> p.effect() == class_2398.field_38908));
    }

    @Test
    void shockSlowsTheTargetAndSplashesNearbyLivingEntities() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_WOOD, ModEnchantments.SHOCK, 2);
        // At level 2 the area is 2.0. The near zombie, at 0.6 along z from the target, must be
        // splashed, while the far one, 3 along z, must not.
        class_1642 target = scene.zombie(1.5, 0), near = scene.zombie(2, 0.6), far = scene.zombie(1.5, 3);
        class_3222 spectator = scene.game.server.connect(null), other = scene.game.server.connect(null);
        // A spectator and another player stand close to the target. With pvp off, neither is
        // splashed.
        spectator.spectator = true;
        spectator.method_5814(1.5, 0, -0.8);
        other.method_5814(2.2, 0, -0.5);
        scene.game.server.pvp = false;
        scene.game.tick(25);
        scene.attack(target);
        assertEquals(20 - 9.4F, target.health, EPSILON);
        // Level 2 slowness lasts 2 * 20 = 40 ticks with amplifier (2 - 1) * 2 = 2.
        assertEquals(new class_1293(class_1294.field_5909, 40, 2, false, false), target.effects.get(class_1294.field_5909));
        // The splash multiplier at level 2 is 0.3 + 0.2 = 0.5, so the near zombie loses 9.4 * 0.5
        // = 4.7.
        assertEquals(20 - 9.4F * 0.5F, near.health, EPSILON);
        assertEquals(List.of(20F, 20F, 20F, 20F), List.of(far.health, spectator.health, other.health, scene.player.health));

        // With pvp on, the same swing now splashes the other player for 4.7.
        scene.game.server.pvp = true;
        scene.game.tick(25);
        scene.attack(target);
        assertEquals(20 - 9.4F * 0.5F, other.health, EPSILON);

        // Attacking an arrow next to the near zombie splashes nothing, so its health is unchanged.
        class_1665 arrow = scene.game.spawn(new class_1665(scene.game.world()), 2, 1, 0);
        float nearHealth = near.health;
        scene.game.tick(25);
        scene.attack(arrow);
        assertEquals(nearHealth, near.health);
    }

    @Test
    void duskReturnMissShortensTheCooldownOnClientAndServer() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_WOOD, ModEnchantments.D_RETURN, 2);
        scene.game.tick(25);
        // The client's crosshair is set to a miss 4.5 ahead at height 1.62; method_1536 then
        // swings at nothing.
        scene.game.client.field_1765 = new class_239(new class_243(4.5, 1.62, 0), class_239.class_240.field_1333);
        scene.game.client.method_1536();
        // The client's miss cooldown is already cut to 4, against the 9 the rules test sees one
        // tick into a miss without the enchantment.
        assertEquals(4, scene.game.client.attackCooldown());
        scene.game.tick(1);
        // At level 2 the reduction is 0.4 + 0.2 = 0.6. The server advances lastAttackedTicks by
        // floor(method_7279 * 0.6), and the tick that then passes adds one more on the server and
        // client alike.
        int applied = (int) Math.floor(scene.player.method_7279() * 0.6F);
        assertEquals(applied + 1, scene.player.lastAttackedTicks());
        assertEquals(applied + 1, scene.game.client.field_1724.lastAttackedTicks());
        // The server answers the miss with one cooldown packet, which reads as 2.
        assertEquals(List.of("2"), Scene.packets(scene.player, ModNetworking.DUSK_RETURN_COOLDOWN));

        // With a zombie now 2 ahead on the same line, a swing at the stale miss target gets no
        // shortening. lastAttackedTicks only moves by the tick that passed, and no second packet
        // is sent.
        scene.zombie(2, 0);
        scene.game.tick(10);
        int before = scene.player.lastAttackedTicks();
        scene.game.client.method_1536();
        scene.game.tick(1);
        assertEquals(before + 1, scene.player.lastAttackedTicks());
        assertEquals(1, Scene.packets(scene.player, ModNetworking.DUSK_RETURN_COOLDOWN).size());
    }

    @Test
    void parryAnimationPlaysOnTheClientAndPosesArmAndItem() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_DIAMOND, ModEnchantments.PARRY, 1);
        class_1642 zombie = scene.zombie(1.2, 0);
        int id = scene.player.method_5628();
        // Two ticks into the guard, the arm's field_3674 is posed at -0.78, and the held item is
        // drawn with a translate and a 0.96 scale.
        scene.guard(2);
        scene.game.client.render(0);
        assertEquals(-0.78F, scene.game.client.playerModel.field_3401.field_3674, EPSILON);
        List<String> guardTransforms = scene.game.client.heldItemRenderer.rendered.get(0).transforms();
        assertTrue(guardTransforms.containsAll(List.of("translate(-0.130, 0.090, -0.110)", "scale(0.960, 0.960, 0.960)")), guardTransforms.toString());

        // The parry reaches the client one tick later. The animation then stands at 1/7 of its
        // length and the item takes 10 transforms.
        zombie.tryAttack(scene.player);
        scene.game.tick(1);
        assertFalse(scene.game.client.field_1724.method_6115());
        ParryAnimationState.Animation animation = ParryAnimationState.get(id, 0);
        assertEquals(ParryAnimationState.Type.PARRY, animation.type());
        assertEquals(1 / 7F, animation.progress(), EPSILON);
        scene.game.client.render(0);
        assertTrue(scene.game.client.playerModel.field_3401.field_3654 < -0.3F && scene.game.client.playerModel.field_3401.field_3674 < -0.3F);
        assertEquals(10, scene.game.client.heldItemRenderer.rendered.get(0).transforms().size());

        // The parry animation is still present after seven ticks and gone after the eighth. The
        // arm then returns to 0 and the item is left with a single transform.
        scene.game.tick(6);
        assertNotNull(ParryAnimationState.get(id, 0));
        scene.game.tick(1);
        assertNull(ParryAnimationState.get(id, 0));
        scene.game.client.render(0);
        assertEquals(0, scene.game.client.playerModel.field_3401.field_3674);
        assertEquals(1, scene.game.client.heldItemRenderer.rendered.get(0).transforms().size());
    }

    @Test
    void parryGuardKeepsMovementSpeedWhileOtherUseSlows() throws Exception {
        Scene scene = new Scene(ModItems.D_WEAVER_GOLD, ModEnchantments.PARRY, 1);
        var local = scene.game.client.field_1724;
        // Forward input and sprint are held through the guard. The player keeps forward speed 1
        // and sprinting, and covers 0.13 in x in one tick.
        local.forwardInput = 1;
        local.sprintKey = true;
        scene.guard(1);
        assertTrue(local.method_6115());
        assertEquals(1, local.forwardSpeed);
        assertTrue(local.sprinting);
        assertEquals(0.13, local.method_23317(), EPSILON);

        // Using the plain gold item instead cuts forward speed to 0.2 and stops sprinting, which
        // the guard avoids.
        scene.game.hold(class_1268.field_5808, new class_1799(ModItems.D_WEAVER_GOLD));
        scene.game.tick(1);
        local.method_6019(class_1268.field_5808);
        scene.game.tick(1);
        assertEquals(0.2F, local.forwardSpeed, EPSILON);
        assertFalse(local.sprinting);
    }

    @Test
    void exampleMixinAppliesAndTheServerStartsUnchanged() throws Exception {
        Game game = Game.start();
        assertTrue(MixinLaunch.appliedMixins().contains("io.github.belrovik.dweaver.mixin.ExampleMixin"));
        assertNotNull(game.server.overworld);
        // The server's overworld holds the player, and one tick passes without error.
        assertTrue(game.server.overworld.entities.contains(game.player));
        game.tick(1);
    }
}
