/*
 * Integration tests that drive the mod inside one shared Game with client and server sides, using
 * simulated mouse input, ticks, spawned mobs and shot projectiles. Each test checks observable
 * results: player and mob health, potion effects, cooldowns, the payloads each side sent, render
 * state and anvil costs. The static game, player p and the two sent-payload lists are shared, and
 * reset rebuilds a known starting state before every test, so no test may depend on another's
 * leftovers. use and attack wrap input plus ticking, and ticker reads the private swing counter by
 * reflection.
 */
package io.github.belrovik.dweaver;

import static io.github.belrovik.dweaver.network.payload.ParryInputPayload.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import io.github.belrovik.dweaver.client.input.*;
import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.config.DWeaverGameplayConstants;
import io.github.belrovik.dweaver.enchantment.*;
import io.github.belrovik.dweaver.enchantment.effect.ParryInputStateManager;
import io.github.belrovik.dweaver.enchantment.effect.component.*;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.payload.*;
import io.netty.buffer.Unpooled;
import java.lang.reflect.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;
import standin.mixin.MixinLaunch;
import standin.neoforge.*;

class DWeaverTest {
    /**
     * Registry ids of the diamond weaver and the three enchantments under test.
     */
    static final String DIAMOND = "d_weaver:d_weaver_diamond", PARRY = "d_weaver:parry", SHOCK = "d_weaver:shock", DUSK = "d_weaver:dusk_return";
    /**
     * AHEAD is 3 blocks in front of the player at height 1, and TOWARD points along -Z, so a shot
     * fired from AHEAD flies straight at a player facing +Z.
     */
    static final Vec3 AHEAD = new Vec3(0, 1, 3), TOWARD = new Vec3(0, 0, -1);
    static Game game;
    static ServerPlayer p;
    /**
     * The live lists of payloads the client sent up and the server sent to this player; reset
     * rebinds and clears them.
     */
    static List<CustomPacketPayload> toServer, toClient;

    @BeforeAll
    static void start() throws Exception { game = Game.start(); }

    // One game for all tests: each starts with the player alone at the origin looking toward +Z, unhurt, empty-handed, off cooldown.
    @BeforeEach
    void reset() {
        // Both mouse buttons are released first, so no held attack or use leaks into the next
        // test.
        game.mouse(0, false);
        game.mouse(1, false);
        game.client.setScreen(null);
        // A test can leave the player dead, since one ends with a fatal fall, so the player is
        // respawned before anything reads it.
        if (!game.player().isAlive()) game.server.getPlayerList().respawn(game.player(), false);
        // The player list is copied before removing from it, because removal changes the live list
        // during the loop.
        for (ServerPlayer other : List.copyOf(game.server.getPlayerList().getPlayers())) if (other != game.player()) game.server.getPlayerList().remove(other);
        game.level().getAllEntities().forEach(e -> { if (!(e instanceof Player)) e.discard(); });
        game.selectSlot(0);
        game.hold(ItemStack.EMPTY);
        // 21 ticks let the 20-tick parry cooldown, held hits and animations run out before
        // positions and health are reset.
        game.tick(21);
        // Read again after ticking, because respawning replaces the ServerPlayer object.
        p = game.player();
        p.setPos(Vec3.ZERO);
        p.setDeltaMovement(Vec3.ZERO);
        p.setYRot(0);
        p.setXRot(0);
        p.setHealth(20);
        // No leftover invulnerability frames, so the first hit a test makes is not swallowed.
        p.invulnerableTime = 0;
        game.tick();
        // The sent lists are fetched after the settling tick and cleared, so tests see only their
        // own traffic.
        toServer = game.client.getConnection().sent;
        toClient = p.connection.sent;
        toServer.clear();
        toClient.clear();
    }

    /**
     * Button 1 is right click, the use key; one tick lets both sides process the change and send
     * any payload.
     */
    static void use(boolean down) {
        game.mouse(1, down);
        game.tick();
    }
    /**
     * The left button is held for exactly one tick, and the release is only processed on the next
     * tick.
     */
    static void attack() {
        game.mouse(0, true);
        game.tick();
        game.mouse(0, false);
    }
    /**
     * attackStrengthTicker is private, so it is read by reflection; it counts ticks since the last
     * swing, which shows how much swing cooldown Dusk Return has skipped.
     */
    static int ticker(LivingEntity entity) throws ReflectiveOperationException {
        Field field = LivingEntity.class.getDeclaredField("attackStrengthTicker");
        field.setAccessible(true);
        return field.getInt(entity);
    }

    @Test
    void startRegistersItemsTabComponentsPayloadsKeyListenersAndMixins() throws Exception {
        List<String> tiers = List.of("wood", "stone", "iron", "gold", "diamond", "netherite");
        assertEquals(tiers.stream().map(t -> "d_weaver:d_weaver_" + t).toList(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("d_weaver:d_weaver"))
                .getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList());
        tiers.forEach(t -> assertInstanceOf(DWeaverItem.class, Game.item("d_weaver:d_weaver_" + t)));
        // Each enchantment's effect component type is registered under the same id as the
        // enchantment.
        for (String e : List.of(PARRY, SHOCK, DUSK))
            assertNotNull(game.enchantment(e).value().effects().get(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.get(ResourceLocation.parse(e))));
        // The enchantment definition gives a counter multiplier of 1.5, knockback 0.6, a minimum
        // reflect speed of 1.5 and a beam range of 20.
        assertEquals(new ParryData(1.5F, 0.6F, 1.5F, 20.0F), game.enchantment(PARRY).value().effects().get(ModEnchantmentEffectComponents.PARRY.get()));
        Map<String, Boolean> toServerPayloads = new HashMap<>();
        // toServer() is true for payloads the client sends, so the parry input and the miss report
        // go up, and the animation and cooldown payloads come down.
        PayloadRegistrar.PAYLOADS.forEach((id, r) -> toServerPayloads.put(id.toString(), r.toServer()));
        assertEquals(Map.of("d_weaver:parry_input", true, "d_weaver:dusk_return_miss", true, "d_weaver:parry_animation", false, "d_weaver:dusk_return_cooldown", false), toServerPayloads);
        assertTrue(List.of(game.client.options.keyMappings).contains(ParryKeyMappings.PARRY));
        // The parry key shares the vanilla use key's binding, so right click drives parrying.
        assertTrue(ParryKeyMappings.PARRY.same(game.client.options.keyUse));
        // EventBus.getListenerList is private, so it is opened by reflection to count the handlers
        // for each event class.
        Method listeners = EventBus.class.getDeclaredMethod("getListenerList", Class.class);
        listeners.setAccessible(true);
        for (Class<?> event : List.of(LivingIncomingDamageEvent.class, LivingDeathEvent.class, PlayerTickEvent.Post.class, EntityTravelToDimensionEvent.class,
                PlayerEvent.PlayerLoggedOutEvent.class, PlayerEvent.PlayerChangedDimensionEvent.class, PlayerEvent.PlayerRespawnEvent.class, PlayerEvent.Clone.class,
                ClientTickEvent.Pre.class, InputEvent.InteractionKeyMappingTriggered.class, ClientPlayerNetworkEvent.LoggingOut.class))
            assertEquals(1, ((ListenerList) listeners.invoke(NeoForge.EVENT_BUS, event)).getListeners().length, event.getName());
        assertEquals(2, ((ListenerList) listeners.invoke(NeoForge.EVENT_BUS, ClientTickEvent.Post.class)).getListeners().length);
        Set<String> mixins = new TreeSet<>();
        ClassLoader loader = getClass().getClassLoader();
        // Each config = "..." entry in neoforge.mods.toml names a mixin config; its mixins and
        // client arrays are prefixed with its package to give full class names.
        Matcher config = Pattern.compile("config\\s*=\\s*\"(.+?)\"").matcher(new String(loader.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes()));
        while (config.find()) {
            JsonObject json = JsonParser.parseString(new String(loader.getResourceAsStream(config.group(1)).readAllBytes())).getAsJsonObject();
            for (String side : List.of("mixins", "client"))
                if (json.has(side)) json.getAsJsonArray(side).forEach(name -> mixins.add(json.get("package").getAsString() + "." + name.getAsString()));
        }
        assertEquals(10, mixins.size());
        List.of(AnvilMenu.class, LargeFireball.class, SmallFireball.class, WitherSkull.class, DragonFireball.class, AbstractArrow.class, HumanoidModel.class,
                ItemInHandRenderer.class, Class.forName("net.minecraft.world.entity.monster.Guardian$GuardianAttackGoal")); // loads every mixin target
        // Every mixin named in those configs must appear in the set that was actually applied.
        assertTrue(MixinLaunch.appliedMixins().containsAll(mixins), () -> "applied: " + MixinLaunch.appliedMixins());
    }

    @Test
    void parryKeyStartsAndStopsPredictionWithRisingSequences() {
        ItemStack parry = game.enchanted(DIAMOND, PARRY, 1);
        game.hold(parry);
        game.tick();
        use(true);
        // The first START sets the base sequence s, and each later guard must use the next number.
        long s = ((ParryInputPayload) toServer.get(0)).sequence();
        assertTrue(game.client.player.isUsingItem());
        // While the guard is held, a use-key interaction event is cancelled, so vanilla use
        // handling does not also run.
        assertTrue(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, game.client.options.keyUse)).isCanceled());
        use(false);
        // The next three guards are ended without releasing the key: by a slot switch, by opening
        // a screen, and by the item going on cooldown.
        use(true);
        game.selectSlot(1);
        game.tick();
        use(false);
        game.selectSlot(0);
        use(true);
        game.client.setScreen(new Screen(Component.literal("menu")));
        game.tick();
        game.client.setScreen(null);
        use(true);
        p.getCooldowns().addCooldown(parry.getItem(), 20);
        game.tick();
        use(false);
        List<ParryInputPayload> expected = new ArrayList<>();
        // Expected traffic is four START/STOP pairs numbered s to s+3, with both payloads in a
        // pair sharing one number.
        for (long n = s; n < s + 4; n++) expected.addAll(List.of(new ParryInputPayload(START_PARRY, n), new ParryInputPayload(STOP_PARRY, n)));
        assertEquals(expected, toServer);
        // A netherite weaver without Parry sends nothing and does not cancel the use key, so the
        // count stays at 8.
        game.hold(new ItemStack(Game.item("d_weaver:d_weaver_netherite")));
        game.tick();
        use(true);
        assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, game.client.options.keyUse)).isCanceled());
        assertEquals(8, toServer.size());
        use(false);
        game.hold(game.enchanted("d_weaver:d_weaver_netherite", PARRY, 1));
        game.tick();
        use(true);
        // Disconnecting while guarding drops the local guard without sending STOP, so the ninth
        // payload, START s+4, is the last.
        game.client.disconnect();
        game.tick();
        assertEquals(new ParryInputPayload(START_PARRY, s + 4), toServer.get(8));
        assertEquals(9, toServer.size());
        assertFalse(ParryInputController.isLocallyParrying());
        // Reconnects so the tests that follow have a live connection.
        game.rejoin();
    }

    @Test
    void serverConfirmsGuardAndDropsItOnItemOrSlotChange() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        game.tick();
        use(true);
        // Straight after the press, the server's confirmed guard is in its precise window.
        assertTrue(p.isUsingItem() && ParryInputStateManager.getConfirmedGuard(p).precise());
        // Renaming changes the held stack, and one server tick later the guard is dropped and item
        // use stops.
        p.getMainHandItem().setHoverName(Component.literal("renamed"));
        game.tickServer();
        assertFalse(p.isUsingItem());
        use(false);
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        game.tick();
        use(true);
        assertTrue(ParryInputStateManager.getConfirmedGuard(p).active());
        // Switching the selected slot for a single server tick and back is enough to drop the
        // guard.
        p.getInventory().selected = 1;
        game.tickServer();
        p.getInventory().selected = 0;
        game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2)).doHurtTarget(p);
        assertEquals(20, p.getHealth()); // held for the latency grace, which a guard still kept would refuse
    }

    @Test
    void hitsBeforeStartAreHeldThenParriedAndSettledOnLogoutDeathAndRespawn() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        game.tick();
        Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        // This hit arrives before any guard, so it is held rather than applied.
        zombie.doHurtTarget(p);
        assertEquals(20, p.getHealth());
        // Starting the guard while the hit is held turns it into a parry: an animation payload
        // goes out and the zombie takes the counter.
        use(true);
        assertEquals(new ParryAnimationPayload(p.getId(), true), toClient.get(toClient.size() - 1));
        assertTrue(zombie.getHealth() < 20);
        zombie.discard();
        use(false);
        game.tick(20);
        // Projectiles that reach the player before the guard are held as well; they freeze in
        // place and are reflected, owned by the player, once the guard starts.
        for (EntityType<? extends Projectile> type : List.of(EntityType.ARROW, EntityType.FIREBALL)) {
            Projectile shot = game.shoot(type, null, AHEAD, TOWARD);
            // Ticks until the shot stops moving, at most five times.
            for (int i = 0; i < 5 && shot.getDeltaMovement().length() > 0; i++) game.tick();
            Vec3 at = shot.position();
            game.tick();
            assertEquals(0, shot.position().distanceTo(at));
            assertEquals(20, p.getHealth());
            use(true);
            assertSame(p, shot.getOwner());
            shot.discard();
            use(false);
            // Waits out the 20-tick parry cooldown before the next case.
            game.tick(20);
        }
        Guardian guardian = game.spawn(EntityType.GUARDIAN, new Vec3(0, 0, 4));
        guardian.setTarget(p);
        // The guardian mixin clears the target once the beam is held, and 120 ticks leave room for
        // the beam to charge.
        for (int i = 0; i < 120 && guardian.getTarget() != null; i++) game.tick();
        assertEquals(20, p.getHealth());
        // Pitches the view toward the guardian's eyes 4 blocks ahead, so the reflected beam points
        // at it; a positive pitch looks down.
        p.setXRot((float) Math.toDegrees(Math.atan2(p.getEyeY() - guardian.getEyeY(), 4)));
        use(true);
        assertEquals(23, guardian.getHealth()); // reflected: 1 magic + 6 attack
        assertEquals(20, p.getHealth());
        guardian.discard();
        use(false);
        // A second player with a held hit shows that logging out settles it: once removed, the
        // remote player takes the zombie's damage.
        ServerPlayer remote = game.addRemotePlayer(new Vec3(5, 0, 0));
        remote.getInventory().setItem(remote.getInventory().selected, game.enchanted(DIAMOND, PARRY, 1));
        game.spawn(EntityType.ZOMBIE, new Vec3(5, 0, 2)).doHurtTarget(remote);
        assertEquals(20, remote.getHealth());
        game.server.getPlayerList().remove(remote);
        assertTrue(remote.getHealth() < 20);
        game.tick(20);
        p.setYRot(0);
        p.setXRot(0);
        zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        zombie.doHurtTarget(p);
        assertEquals(20, p.getHealth());
        zombie.discard();
        // Respawning replaces the player, and the held hit does not carry over, so the new player
        // keeps full health.
        ServerPlayer respawned = game.server.getPlayerList().respawn(p, false);
        game.tick(4);
        assertEquals(20, respawned.getHealth());
        respawned.getInventory().setItem(respawned.getInventory().selected, game.enchanted(DIAMOND, PARRY, 1));
        Arrow arrow = game.shoot(EntityType.ARROW, null, AHEAD, TOWARD);
        for (int i = 0; i < 5 && arrow.getDeltaMovement().length() > 0; i++) game.tick();
        assertEquals(0, arrow.getDeltaMovement().length());
        // Dying releases the held arrow, which resumes its flight along -Z.
        respawned.hurt(respawned.damageSources().fall(), 100);
        assertFalse(respawned.isAlive());
        assertTrue(arrow.getDeltaMovement().z < -0.9); // moving again
    }

    @Test
    void parryCountersMeleeAbsorbsExplosionsReflectsSonicBoomsButNotFallsOrHitsFromBehind() {
        // This remote player stands close enough to track p, so it receives the same animation
        // payload.
        ServerPlayer tracker = game.addRemotePlayer(new Vec3(3, 0, 0));
        ItemStack parry = game.enchanted(DIAMOND, PARRY, 1);
        game.hold(parry);
        Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        game.tick();
        use(true);
        zombie.doHurtTarget(p);
        assertEquals(20, p.getHealth());
        assertEquals(20 - 1.5 * p.getAttributeValue(Attributes.ATTACK_DAMAGE), zombie.getHealth(), 1e-4);
        assertEquals(0.8, zombie.getDeltaMovement().z, 1e-6); // the hit's 0.4 halved, plus 0.6
        assertEquals(List.of(new ParryAnimationPayload(p.getId(), true)), toClient);
        assertEquals(toClient, tracker.connection.sent);
        // A parry starts a 20-tick item cooldown, still running after 19 ticks and finished at 20.
        game.tick(19);
        assertTrue(p.getCooldowns().isOnCooldown(parry.getItem()));
        game.tick();
        assertFalse(p.getCooldowns().isOnCooldown(parry.getItem()));
        use(false);
        use(true);
        // Neither a zombie behind the player at z = -2 nor fall damage is parried, so health ends
        // at 20 - 2 - the zombie's attack damage.
        game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, -2)).doHurtTarget(p);
        p.invulnerableTime = 0;
        p.hurt(p.damageSources().fall(), 2);
        assertEquals(18 - zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), p.getHealth(), 1e-4);
        assertTrue(ParryInputStateManager.getConfirmedGuard(p).active());
        float health = p.getHealth();
        p.invulnerableTime = 0;
        // An explosion of power 2 just in front is absorbed while guarding and sends a parry
        // animation.
        game.level().explode(zombie, 0, 0, 1.5, 2);
        assertEquals(health, p.getHealth());
        assertEquals(new ParryAnimationPayload(p.getId(), true), toClient.get(toClient.size() - 1));
        game.level().getAllEntities().forEach(e -> { if (e instanceof Zombie) e.discard(); });
        game.tick(20);
        use(false);
        use(true);
        // One zombie off to the side is the source of the sonic boom, and one straight ahead
        // stands in the player's line of sight. The boom is sent along the look, not back at its
        // source, so the zombie ahead drops to 10 while the source keeps 20.
        Zombie warden = game.spawn(EntityType.ZOMBIE, new Vec3(2, 0, 4)), behindLook = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 6));
        p.hurt(p.damageSources().sonicBoom(warden), 10);
        assertEquals(health, p.getHealth());
        assertEquals(20, warden.getHealth());
        assertEquals(10, behindLook.getHealth());
    }

    @Test
    void parryReflectsOrBlocksArrowsAndExplosiveProjectilesButNeverPotions() {
        ItemStack parry = game.enchanted(DIAMOND, PARRY, 1);
        game.hold(parry);
        game.tick();
        for (EntityType<? extends Projectile> type : List.of(EntityType.ARROW, EntityType.FIREBALL, EntityType.SMALL_FIREBALL, EntityType.WITHER_SKULL, EntityType.DRAGON_FIREBALL)) {
            use(true);
            Projectile shot = game.shoot(type, null, AHEAD, TOWARD);
            // Ticks until the shot's owner becomes the player, at most five times.
            for (int i = 0; i < 5 && shot.getOwner() != p; i++) game.tick();
            assertSame(p, shot.getOwner(), type.toString());
            // A parried shot is sent back from the player's eye height.
            assertEquals(p.getEyeY(), shot.getY(), 1e-6);
            assertEquals(2.6, shot.getZ(), 1e-6); // set 1.1 ahead of the eyes, then one tick at 1.5
            shot.discard();
            use(false);
            game.tick(20);
        }
        assertEquals(20, p.getHealth());
        // The guard is held 10 extra ticks, so these shots arrive after the parry window and are
        // only blocked. The animation flag is false and no owner is set; the fireball is removed,
        // and the arrow falls back with a small +Z speed under 0.1.
        for (EntityType<? extends Projectile> type : List.of(EntityType.ARROW, EntityType.FIREBALL)) {
            use(true);
            game.tick(10);
            Projectile shot = game.shoot(type, null, AHEAD, TOWARD);
            for (int i = 0; i < 5 && !shot.isRemoved() && shot.getDeltaMovement().z < 0; i++) game.tick();
            assertEquals(new ParryAnimationPayload(p.getId(), false), toClient.get(toClient.size() - 1));
            assertEquals(type == EntityType.FIREBALL, shot.isRemoved());
            assertNull(shot.getOwner());
            if (type == EntityType.ARROW) assertTrue(shot.getDeltaMovement().z > 0 && shot.getDeltaMovement().z < 0.1);
            shot.discard();
            use(false);
            game.tick(20);
        }
        assertEquals(20, p.getHealth());
        use(true);
        // A thrown potion is neither reflected nor blocked: it breaks, the guard stays active and
        // no cooldown starts.
        ThrownPotion potion = game.shoot(EntityType.POTION, null, AHEAD, TOWARD);
        for (int i = 0; i < 5 && !potion.isRemoved(); i++) game.tick();
        assertTrue(potion.isRemoved());
        assertTrue(ParryInputStateManager.getConfirmedGuard(p).active());
        assertFalse(p.getCooldowns().isOnCooldown(parry.getItem()));
    }

    @Test
    void shockSlowsWeakensAndSplashesAfterChargedSwings() {
        for (int level : new int[] {1, 3}) {
            game.hold(game.enchanted(DIAMOND, SHOCK, level));
            // near stands 0.5 blocks beside the target, inside even the level 1 splash box, which
            // is 1.5 wide, or 0.75 each side.
            Zombie target = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 1.5)), near = game.spawn(EntityType.ZOMBIE, new Vec3(0.5, 0, 1.5));
            // 20 ticks fully charge the swing.
            game.tick(20);
            attack();
            // The slowness amplifier is (level - 1) × 2, so 0 at level 1 and 4 at level 3.
            assertEquals(level == 1 ? 0 : 4, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
            assertEquals(level == 3, target.hasEffect(MobEffects.WEAKNESS));
            // The neighbour takes the target's damage times 0.3 + 0.1 × level, so 0.4 at level 1
            // and 0.6 at level 3.
            assertEquals((level == 1 ? 0.4 : 0.6) * (20 - target.getHealth()), 20 - near.getHealth(), 1e-4);
            target.discard();
            near.discard();
            // A swing one tick after the last is weak: it still hurts, but Shock applies only at
            // level 1 here, because level 3 needs a full charge.
            Zombie weak = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 1.5));
            game.tick();
            attack();
            assertTrue(weak.getHealth() < 20);
            assertEquals(level == 1, weak.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
            weak.discard();
        }
    }

    @Test
    void duskReturnMissShortensCooldownOnBothSidesAfterServerChecks() throws Exception {
        ItemStack dusk = game.enchanted(DIAMOND, DUSK, 2);
        game.hold(dusk);
        game.tick();
        // Reads the Dusk Return numbers from the stack, so the expected ticker values follow the
        // enchantment definition.
        DuskReturnData data = ModEnchantments.getEffect(dusk, ModEnchantmentEffectComponents.DUSK_RETURN.get()).effect();
        // The full swing delay in ticks, measured before the swing.
        float delay = p.getCurrentItemAttackStrengthDelay();
        // A swing at empty air is a miss: the client shortens its miss time and reports the miss,
        // and the server answers with the enchantment level.
        attack();
        assertEquals(4, game.clientMissTime()); // ceil(10 x 0.4)
        assertEquals(List.of(DuskReturnMissPayload.INSTANCE), toServer);
        assertEquals(List.of(new DuskReturnCooldownPayload(2)), toClient);
        assertEquals(Mth.floor(delay * data.cooldownReduction(2)) + 1, ticker(p)); // then one player tick
        // After one client tick, the client's own ticker matches the server's shortened value.
        game.tickClient();
        assertEquals(Mth.floor(delay * data.cooldownReduction(2)) + 1, ticker(game.client.player));
        game.tickServer();
        // Cooldown payloads with levels 0 and 6 are ignored, so the client ticker only advances by
        // the normal single tick.
        for (int level : new int[] {0, 6}) PacketDistributor.sendToPlayer(p, new DuskReturnCooldownPayload(level));
        int before = ticker(game.client.player);
        game.tickClient();
        assertEquals(before + 1, ticker(game.client.player));
        // Level 5 is accepted and sets the ticker from the level-5 reduction.
        PacketDistributor.sendToPlayer(p, new DuskReturnCooldownPayload(5));
        game.tickServer();
        game.tickClient();
        assertEquals(Mth.floor(delay * data.cooldownReduction(5)) + 1, ticker(game.client.player));
        game.tickServer();
        toClient.clear();
        // Two more swings follow, one at a zombie spawned in the same tick and one with a plain
        // diamond weaver; the server sends no cooldown payload back for either.
        game.tick(10);
        Zombie unseen = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        attack();
        unseen.discard();
        game.tick(10);
        game.hold(new ItemStack(Game.item(DIAMOND)));
        attack();
        assertEquals(3, toServer.size());
        assertEquals(List.of(), toClient);
    }

    @Test
    void parryAnimationPosesArmAndFirstPersonItemUntilItExpires() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        game.tick();
        use(true);
        zombie.doHurtTarget(p);
        game.tick();
        int id = game.client.player.getId();
        // The client stores a PARRY animation under its own player's entity id.
        assertEquals(ParryAnimationState.Type.PARRY, ParryAnimationState.get(id, 0).type());
        // Once the server resolves the parry, the client no longer counts itself as parrying.
        assertFalse(ParryInputController.isLocallyParrying());
        assertEquals(1, toServer.size()); // START only: the server resolved the guard
        // Rendering mid-animation rotates the right arm and adds extra transforms to the
        // first-person item.
        game.client.gameRenderer.render(0.5F);
        assertNotEquals(0, game.client.gameRenderer.playerModels.get(id).rightArm.zRot);
        assertTrue(game.client.gameRenderer.itemInHandRenderer.rendered.get(0).transforms().size() > 1);
        // Animation payloads for an unknown id and for a non-player entity are dropped.
        for (int unknown : new int[] {99999, zombie.getId()}) PacketDistributor.sendToPlayer(p, new ParryAnimationPayload(unknown, true));
        game.tick();
        assertNull(ParryAnimationState.get(99999, 0));
        assertNull(ParryAnimationState.get(zombie.getId(), 0));
        // By this tick the animation has expired, so the arm and the held item render unposed.
        game.tick(7);
        assertNull(ParryAnimationState.get(id, 0));
        game.client.gameRenderer.render(0.5F);
        assertEquals(0, game.client.gameRenderer.playerModels.get(id).rightArm.zRot);
        assertEquals(1, game.client.gameRenderer.itemInHandRenderer.rendered.get(0).transforms().size());
    }

    @Test
    void anvilDiscountsOnlyADWeaverGainingAnEnchantment() {
        AnvilMenu anvil = new AnvilMenu(0, p.getInventory());
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.enchant(game.enchantment(DUSK), 5);
        anvil.getSlot(1).set(book);
        // Applying a level-5 Dusk Return book to a bare wood weaver gains an enchantment, so the
        // discounted cost is 4.
        anvil.getSlot(0).set(new ItemStack(Game.item("d_weaver:d_weaver_wood")));
        assertEquals(4, anvil.getCost());
        // Repairing a worn, already enchanted weaver gains no enchantment, so the cost is not
        // discounted.
        ItemStack worn = game.enchanted(DIAMOND, DUSK, 5);
        worn.setDamageValue(worn.getMaxDamage());
        anvil.getSlot(0).set(worn);
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND, 4));
        anvil.setItemName("Worn");
        assertEquals(5, anvil.getCost()); // four repair units and a rename
        anvil.setItemName("");
        // Merging two books involves no weaver, so the discount does not apply here either.
        ItemStack otherBook = new ItemStack(Items.ENCHANTED_BOOK);
        otherBook.enchant(game.enchantment(DUSK), 4);
        anvil.getSlot(0).set(otherBook);
        anvil.getSlot(1).set(otherBook.copy());
        assertEquals(5, anvil.getCost());
    }

    @Test
    void startsMustRiseAndStopsEndOnlyGuardsAtOrBelowThem() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        game.tick();
        use(true);
        long s = ((ParryInputPayload) toServer.get(0)).sequence();
        // Twelve ticks in, the guard is past its precise window but still active.
        game.tick(12);
        // A repeated START s and an older START s-1 are ignored, and STOP s-1 ends nothing,
        // because the active guard is numbered s.
        game.client.getConnection().send(new ParryInputPayload(START_PARRY, s));
        game.client.getConnection().send(new ParryInputPayload(START_PARRY, s - 1));
        game.client.getConnection().send(new ParryInputPayload(STOP_PARRY, s - 1));
        game.tick();
        assertTrue(ParryInputStateManager.getConfirmedGuard(p).active() && !ParryInputStateManager.getConfirmedGuard(p).precise()); // not restarted, not stopped
        // A STOP with the guard's own number ends it, and the server stops item use.
        game.client.getConnection().send(new ParryInputPayload(STOP_PARRY, s));
        game.tick();
        assertFalse(ParryInputStateManager.getConfirmedGuard(p).active() || p.isUsingItem());
    }

    @Test
    void heldHitLandsOnceExactlyThreeTicksLater() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        game.tick();
        // With no guard, the hit is held: no damage for two ticks, then it lands once on the
        // third.
        zombie.doHurtTarget(p);
        game.tick(2);
        assertEquals(20, p.getHealth());
        game.tick();
        float landed = 20 - (float) zombie.getAttributeValue(Attributes.ATTACK_DAMAGE);
        assertEquals(landed, p.getHealth());
        game.tick(5);
        assertEquals(landed, p.getHealth());
    }

    @Test
    void guardParriesThroughTickElevenAndBlocksFromTickTwelve() {
        game.hold(game.enchanted(DIAMOND, PARRY, 1));
        Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0, 0, 2));
        game.tick();
        // A hit on the tick-11 guard is a parry with the animation flag true; on the tick-12 guard
        // it is only blocked, with the flag false.
        for (int age : new int[] {11, 12}) {
            use(true);
            game.tick(age);
            zombie.doHurtTarget(p);
            assertEquals(new ParryAnimationPayload(p.getId(), age == 11), toClient.get(toClient.size() - 1));
            use(false);
            game.tick(20);
        }
    }

    @Test
    void payloadCodecsRoundTripAndRejectUnknownActions() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Long.MAX_VALUE checks that the largest sequence survives the round trip.
        ParryInputPayload.STREAM_CODEC.encode(buf, new ParryInputPayload(STOP_PARRY, Long.MAX_VALUE));
        ParryAnimationPayload.STREAM_CODEC.encode(buf, new ParryAnimationPayload(300, false));
        DuskReturnCooldownPayload.STREAM_CODEC.encode(buf, new DuskReturnCooldownPayload(5));
        DuskReturnMissPayload.STREAM_CODEC.encode(buf, DuskReturnMissPayload.INSTANCE);
        assertEquals(new ParryInputPayload(STOP_PARRY, Long.MAX_VALUE), ParryInputPayload.STREAM_CODEC.decode(buf));
        assertEquals(new ParryAnimationPayload(300, false), ParryAnimationPayload.STREAM_CODEC.decode(buf));
        assertEquals(new DuskReturnCooldownPayload(5), DuskReturnCooldownPayload.STREAM_CODEC.decode(buf));
        assertSame(DuskReturnMissPayload.INSTANCE, DuskReturnMissPayload.STREAM_CODEC.decode(buf));
        // All four payloads were read back in order, with nothing left in the buffer.
        assertFalse(buf.isReadable());
        // An action index of 2 followed by a sequence does not match any action, so decoding
        // throws.
        ByteBufCodecs.VAR_INT.encode(buf, 2);
        ByteBufCodecs.VAR_LONG.encode(buf, 1L);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ParryInputPayload.STREAM_CODEC.decode(buf)).getMessage().contains("Unknown parry input action"));
    }

    @Test
    void anvilDiscountRoundsUpAndKeepsZero() {
        // Small costs round up, so 1 and 2 stay as they are, 0 stays 0, and 5 becomes 4.
        assertEquals(List.of(0, 1, 2, 4), List.of(0, 1, 2, 5).stream().map(DWeaverGameplayConstants::discountedAnvilCost).toList());
    }
}
