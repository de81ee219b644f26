/*
 * Tracks a server-confirmed parry per player UUID, started and stopped by sequenced client
 * packets, and holds back one incoming hit (plain damage, a projectile impact or a guardian beam)
 * for a short grace window so that a late start packet can still turn it into a precise parry.
 * handleInput routes each packet to handleStart or handleStop, which keep latestSequence from
 * going backwards. The defer methods park at most one PendingAttack. onPlayerTick replays that
 * attack once it expires, while a start that arrives first resolves it as a precise parry.
 * Lifecycle events remove the state, either replaying the parked hit or discarding it.
 */
package io.github.belrovik.dweaver.enchantment.effect;

import io.github.belrovik.dweaver.config.DWeaverGameplayConstants;
import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.component.ParryData;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.mixin.ProjectileAccessor;
import io.github.belrovik.dweaver.network.payload.ParryInputPayload;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Owns server-confirmed parry activation and validated attack replay. */
public final class ParryInputStateManager {
    /**
     * Number of server ticks after confirmedStartTick during which a confirmed guard counts as
     * precise.
     */
    private static final long PRECISE_PARRY_TICKS = DWeaverGameplayConstants.PRECISE_PARRY_TICKS;
    /**
     * Age in server ticks at which onPlayerTick stops holding a deferred attack and replays it as
     * a normal hit.
     */
    private static final long DAMAGE_GRACE_TICKS = DWeaverGameplayConstants.PARRY_LATENCY_GRACE_TICKS;

    /**
     * Per-player state, created lazily by state() and removed only by settleAndRemove or
     * removeWithoutReplay; these plain, unsynchronized collections are shared by every static
     * method.
     */
    private static final Map<UUID, PlayerParryState> PLAYER_STATES = new HashMap<>();
    /**
     * Holds a player UUID only while replayDamage or replayGuardianBeam is inside its hurt calls;
     * a finally block removes the entry.
     */
    private static final Set<UUID> DAMAGE_REPLAY_BYPASS = new HashSet<>();
    /**
     * Holds a projectile UUID only while replayProjectile runs its hit logic.
     */
    private static final Set<UUID> PROJECTILE_REPLAY_BYPASS = new HashSet<>();

    private ParryInputStateManager() {
    }

    /**
     * Negative sequences are ignored because -1 is the "none" marker for latestSequence and
     * activeSequence.
     */
    public static void handleInput(ServerPlayer player, ParryInputPayload payload) {
        if (payload.sequence() < 0L) {
            return;
        }

        // Creates the entry if absent; any action other than START_PARRY is handled as a stop.
        PlayerParryState state = state(player);
        if (payload.action() == ParryInputPayload.Action.START_PARRY) {
            handleStart(player, state, payload.sequence());
        } else {
            handleStop(player, state, payload.sequence());
        }
    }

    /**
     * Returns NONE (inactive, data null) when there is no state, no active sequence or a failed
     * validity check, and also when the main-hand item no longer carries the parry effect.
     * Example: if PRECISE_PARRY_TICKS were 5, a guard confirmed at tick 100 would be precise at
     * ticks 100 to 104 and non-precise from tick 105 onward.
     */
    public static ConfirmedGuard getConfirmedGuard(ServerPlayer player) {
        PlayerParryState state = PLAYER_STATES.get(player.getUUID());
        // Uses get rather than state() so a query never creates an entry.
        if (state == null || state.activeSequence < 0L || !isActiveStateValid(player, state)) {
            return ConfirmedGuard.NONE;
        }

        ModEnchantments.EffectInstance<ParryData> parry = getParry(player.getMainHandItem());
        if (parry == null) {
            return ConfirmedGuard.NONE;
        }

        long elapsedTicks = serverTick(player) - state.confirmedStartTick;
        return new ConfirmedGuard(elapsedTicks < PRECISE_PARRY_TICKS, parry.effect());
    }

    /**
     * True only when no hit is already parked, no guard is active and a parry could start now.
     * Passing false means that any item use, including an ongoing parry use, blocks the check.
     */
    public static boolean canBeginLatencyGrace(ServerPlayer player) {
        PlayerParryState state = state(player);
        return state.pendingAttack == null
                && state.activeSequence < 0L
                && isBaseStartValid(player, state, false);
    }

    /**
     * Returns false, leaving the hit to the caller, when a grace window cannot begin. While
     * another hit is still parked, canBeginLatencyGrace fails, so a second hit is refused.
     */
    public static boolean deferDamage(ServerPlayer player, DamageSource source, float amount) {
        if (!canBeginLatencyGrace(player)) {
            return false;
        }

        PlayerParryState state = state(player);
        // The context snapshots the tick, slot, dimension and a main-hand copy, and these later
        // decide whether the hit can still be parried.
        state.pendingAttack = new PendingDamage(createPendingContext(player), source, amount);
        return true;
    }

    /**
     * A repeat call for the projectile that is already parked returns true without taking a new
     * snapshot, so the frozen projectile stays deferred.
     */
    public static boolean deferProjectile(ServerPlayer player, Projectile projectile, HitResult hitResult) {
        PlayerParryState state = state(player);
        if (state.pendingAttack instanceof PendingProjectile pending && pending.projectile == projectile) {
            return true;
        }
        if (!canBeginLatencyGrace(player)) {
            return false;
        }

        // Position, velocity and gravity are captured before the freeze so that restoreProjectile
        // can put the projectile back.
        PendingProjectile pendingProjectile = new PendingProjectile(
                createPendingContext(player), projectile, hitResult,
                projectile.position(), projectile.getDeltaMovement(), projectile.isNoGravity());
        state.pendingAttack = pendingProjectile;
        // Freezes the projectile for the grace window; without zero velocity and no gravity it
        // would keep moving toward the player.
        projectile.setDeltaMovement(Vec3.ZERO);
        projectile.setNoGravity(true);
        return true;
    }

    /**
     * A repeat call for the guardian that is already parked reports the hit as deferred again.
     * magicDamage is kept for a replay and totalDamage for a precise parry.
     */
    public static boolean deferGuardianBeam(ServerPlayer player, Guardian guardian,
            float magicDamage, float totalDamage) {
        PlayerParryState state = state(player);
        if (state.pendingAttack instanceof PendingGuardian pending && pending.guardian == guardian) {
            return true;
        }
        if (!canBeginLatencyGrace(player)) {
            return false;
        }

        state.pendingAttack = new PendingGuardian(
                createPendingContext(player), guardian, magicDamage, totalDamage);
        return true;
    }

    /**
     * True only while a damage replay for this player is in progress.
     */
    public static boolean isDamageReplayBypassed(ServerPlayer player) {
        return DAMAGE_REPLAY_BYPASS.contains(player.getUUID());
    }

    public static boolean isProjectileReplayBypassed(Projectile projectile) {
        return PROJECTILE_REPLAY_BYPASS.contains(projectile.getUUID());
    }

    /**
     * Ends the guard and always stops item use, whatever the hand, unlike clearActive.
     * latestSequence and pendingAttack are left untouched, so older packets stay rejected.
     */
    public static void completeGuard(ServerPlayer player) {
        PlayerParryState state = state(player);
        state.activeSequence = -1L;
        state.confirmedStartTick = -1L;
        state.activeStack = ItemStack.EMPTY;
        player.stopUsingItem();
    }

    /**
     * First drops a guard that is no longer valid, then replays a parked attack once its context
     * no longer matches or it has aged DAMAGE_GRACE_TICKS. Example: an attack created at tick 200
     * with a grace of 3 is replayed at server tick 203 or later.
     */
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Uses get rather than state() so that players who never parried gain no entry.
        PlayerParryState state = PLAYER_STATES.get(player.getUUID());
        if (state == null) {
            return;
        }
        if (state.activeSequence >= 0L && !isActiveStateValid(player, state)) {
            clearActive(player, state);
        }

        PendingAttack pending = state.pendingAttack;
        if (pending == null) {
            return;
        }
        if (!pending.context().matches(player)
                || serverTick(player) - pending.context().createdTick() >= DAMAGE_GRACE_TICKS) {
            replayPending(player, state);
        }
    }

    /**
     * Any active guard is cleared and the entry removed, so the player arrives in the new
     * dimension with no parry state.
     */
    public static void onTravelToDimension(EntityTravelToDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Replay while the player is still in the source dimension.
            settleAndRemove(player);
        }
    }

    /**
     * On logout the parked hit is applied rather than dropped, provided the player is alive and
     * not removed.
     */
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            settleAndRemove(player);
        }
    }

    /**
     * Discards whatever state exists after the change, with no replay.
     */
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeWithoutReplay(player);
        }
    }

    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeWithoutReplay(player);
        }
    }

    /**
     * Both the old and the new player objects are cleared. The map is keyed by UUID, so when both
     * share one, the second removal finds nothing.
     */
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getOriginal() instanceof ServerPlayer original) {
            removeWithoutReplay(original);
        }
        if (event.getEntity() instanceof ServerPlayer player) {
            removeWithoutReplay(player);
        }
    }

    /**
     * A dead player takes no replayed hit, and a frozen projectile is released by
     * removeWithoutReplay.
     */
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            removeWithoutReplay(player);
        }
    }

    /**
     * Only a newer sequence can start a guard. Stale or duplicate starts are dropped, so a
     * reordered start cannot reopen a guard that was already stopped. Example: with latest 7,
     * start 7 is ignored and start 8 proceeds.
     */
    private static void handleStart(ServerPlayer player, PlayerParryState state, long sequence) {
        if (sequence <= state.latestSequence) {
            return;
        }
        // The sequence is recorded before validation so that even a rejected start makes older
        // packets stale.
        state.latestSequence = sequence;
        // An earlier guard is cleared first; otherwise its own item use would fail the
        // not-using-item test in isBaseStartValid, which runs with allowOwnedUse false.
        if (state.activeSequence >= 0L) {
            clearActive(player, state);
        }
        if (!isBaseStartValid(player, state, false)) {
            return;
        }

        ItemStack mainHand = player.getMainHandItem();
        // The server begins the main-hand use itself, and isActiveStateValid later requires that
        // use to still be running.
        player.startUsingItem(InteractionHand.MAIN_HAND);
        state.activeSequence = sequence;
        state.confirmedStartTick = serverTick(player);
        state.selectedSlot = player.getInventory().selected;
        state.dimension = player.level().dimension();
        // A copy is stored so that later comparisons measure against the stack as it was when the
        // guard started.
        state.activeStack = mainHand.copy();

        // The start arrived within the grace window, so a parked hit is resolved as a precise
        // parry right away.
        if (state.pendingAttack != null) {
            resolvePendingAsPreciseParry(player, state);
        }
    }

    /**
     * A stop equal to latestSequence is accepted but an older one is not, and only a guard whose
     * sequence is at or below the stop's is cleared. Example: with active 8, stop 8 clears the
     * guard, while stop 6 after latest 8 is ignored.
     */
    private static void handleStop(ServerPlayer player, PlayerParryState state, long sequence) {
        if (sequence < state.latestSequence) {
            return;
        }

        state.latestSequence = sequence;
        if (state.activeSequence >= 0L && state.activeSequence <= sequence) {
            clearActive(player, state);
        }
    }

    /**
     * allowOwnedUse lets the main-hand use of an active parry pass the not-using-item test. The
     * player must also be alive, not a spectator, awake, listed as this exact object, have no
     * container open and hold a DWeaverItem that has the parry effect and is off cooldown.
     */
    private static boolean isBaseStartValid(ServerPlayer player, PlayerParryState state, boolean allowOwnedUse) {
        ItemStack mainHand = player.getMainHandItem();
        boolean usingOwnedParry = allowOwnedUse
                && state.activeSequence >= 0L
                && player.isUsingItem()
                && player.getUsedItemHand() == InteractionHand.MAIN_HAND;
        return player.isAlive()
                && !player.isRemoved()
                && !player.isSpectator()
                && !player.isSleeping()
                && player.level() instanceof ServerLevel
                && player.getServer().getPlayerList().getPlayer(player.getUUID()) == player
                && player.containerMenu == player.inventoryMenu
                && (!player.isUsingItem() || usingOwnedParry)
                && mainHand.getItem() instanceof DWeaverItem
                && getParry(mainHand) != null
                && !player.getCooldowns().isOnCooldown(mainHand.getItem());
    }

    /**
     * Adds requirements to the base check: the main-hand use is still running on the very stack in
     * hand, and the slot, the dimension and the item with its components all match what
     * handleStart recorded.
     */
    private static boolean isActiveStateValid(ServerPlayer player, PlayerParryState state) {
        return isBaseStartValid(player, state, true)
                && player.isUsingItem()
                && player.getUsedItemHand() == InteractionHand.MAIN_HAND
                && player.getUseItem() == player.getMainHandItem()
                && player.getInventory().selected == state.selectedSlot
                && player.level().dimension() == state.dimension
                && ItemStack.isSameItemSameComponents(player.getMainHandItem(), state.activeStack);
    }

    /**
     * Returns null for any stack that is not a DWeaverItem; otherwise returns whatever getEffect
     * yields for the parry component.
     */
    private static ModEnchantments.EffectInstance<ParryData> getParry(ItemStack stack) {
        if (!(stack.getItem() instanceof DWeaverItem)) {
            return null;
        }
        return ModEnchantments.getEffect(stack, ModEnchantmentEffectComponents.PARRY.get());
    }

    private static PendingContext createPendingContext(ServerPlayer player) {
        return new PendingContext(
                serverTick(player), player.getInventory().selected, player.level().dimension(),
                player.getMainHandItem().copy());
    }

    /**
     * The slot is cleared before any work, so the attack cannot be resolved twice. If the context
     * no longer matches or the effect is gone, the original hit is replayed instead.
     */
    private static void resolvePendingAsPreciseParry(ServerPlayer player, PlayerParryState state) {
        PendingAttack pending = state.pendingAttack;
        state.pendingAttack = null;
        if (pending == null) {
            return;
        }
        if (!pending.context().matches(player)) {
            pending.replay(player);
            return;
        }

        ModEnchantments.EffectInstance<ParryData> parry = getParry(player.getMainHandItem());
        if (parry == null) {
            pending.replay(player);
            return;
        }
        pending.resolveAsPreciseParry(player, parry.effect());
    }

    /**
     * The slot is cleared before the replay so that the attack is consumed once.
     */
    private static void replayPending(ServerPlayer player, PlayerParryState state) {
        PendingAttack pending = state.pendingAttack;
        state.pendingAttack = null;
        if (pending != null) {
            pending.replay(player);
        }
    }

    /**
     * Removes the entry and ends any guard, then applies the parked hit unless the player is dead
     * or removed.
     */
    private static void settleAndRemove(ServerPlayer player) {
        PlayerParryState state = PLAYER_STATES.remove(player.getUUID());
        if (state == null) {
            return;
        }

        clearActive(player, state);
        if (state.pendingAttack == null || !player.isAlive() || player.isRemoved()) {
            return;
        }
        PendingAttack pending = state.pendingAttack;
        state.pendingAttack = null;
        pending.replay(player);
    }

    /**
     * Discards the parked hit, but first unfreezes a parked projectile so it does not stay
     * suspended.
     */
    private static void removeWithoutReplay(ServerPlayer player) {
        PlayerParryState state = PLAYER_STATES.remove(player.getUUID());
        if (state == null) {
            return;
        }

        clearActive(player, state);
        if (state.pendingAttack instanceof PendingProjectile pending) {
            pending.restoreProjectile();
        }
        state.pendingAttack = null;
    }

    /**
     * Resets the guard fields but keeps latestSequence and pendingAttack. Only main-hand use is
     * stopped.
     */
    private static void clearActive(ServerPlayer player, PlayerParryState state) {
        state.activeSequence = -1L;
        state.confirmedStartTick = -1L;
        state.activeStack = ItemStack.EMPTY;
        if (player.isUsingItem() && player.getUsedItemHand() == InteractionHand.MAIN_HAND) {
            player.stopUsingItem();
        }
    }

    private static PlayerParryState state(ServerPlayer player) {
        return PLAYER_STATES.computeIfAbsent(player.getUUID(), ignored -> new PlayerParryState());
    }

    /**
     * Uses the server-wide tick count, so timing does not depend on the player's dimension.
     */
    private static long serverTick(ServerPlayer player) {
        return player.getServer().getTickCount();
    }

    /**
     * The finally block clears the bypass flag even if hurt throws.
     */
    private static void replayDamage(ServerPlayer player, DamageSource source, float amount) {
        UUID playerId = player.getUUID();
        DAMAGE_REPLAY_BYPASS.add(playerId);
        try {
            player.hurt(source, amount);
        } finally {
            DAMAGE_REPLAY_BYPASS.remove(playerId);
        }
    }

    /**
     * Replays the beam as its magic portion followed by the guardian's melee hit, both under the
     * bypass flag.
     */
    private static void replayGuardianBeam(ServerPlayer player, Guardian guardian, float magicDamage) {
        UUID playerId = player.getUUID();
        DAMAGE_REPLAY_BYPASS.add(playerId);
        try {
            player.hurt(guardian.damageSources().indirectMagic(guardian, guardian), magicDamage);
            guardian.doHurtTarget(player);
        } finally {
            DAMAGE_REPLAY_BYPASS.remove(playerId);
        }
    }

    /**
     * Runs the projectile's hit-or-deflect logic through the accessor while its UUID is flagged.
     */
    private static void replayProjectile(Projectile projectile, HitResult hitResult) {
        UUID projectileId = projectile.getUUID();
        PROJECTILE_REPLAY_BYPASS.add(projectileId);
        try {
            ((ProjectileAccessor) projectile).d_weaver$invokeHitTargetOrDeflectSelf(hitResult);
        } finally {
            PROJECTILE_REPLAY_BYPASS.remove(projectileId);
        }
    }

    /**
     * Active exactly when data is non-null; NONE is inactive and never precise.
     */
    public record ConfirmedGuard(boolean precise, ParryData data) {
        private static final ConfirmedGuard NONE = new ConfirmedGuard(false, null);

        public boolean active() {
            return data != null;
        }
    }

    /**
     * Values of -1 and EMPTY mean there is no guard, and latestSequence never decreases.
     * pendingAttack holds at most one parked hit.
     */
    private static final class PlayerParryState {
        private long latestSequence = -1L;
        private long activeSequence = -1L;
        private long confirmedStartTick = -1L;
        private int selectedSlot = -1;
        private ResourceKey<Level> dimension;
        private ItemStack activeStack = ItemStack.EMPTY;
        private PendingAttack pendingAttack;
    }

    /**
     * The player's situation when the hit was parked; any change makes matches fail.
     */
    private record PendingContext(
            long createdTick,
            int selectedSlot,
            ResourceKey<Level> dimension,
            ItemStack mainHand
    ) {
        /**
         * Like isBaseStartValid, but compares against the snapshot and skips the item-use and
         * player-list checks.
         */
        private boolean matches(ServerPlayer player) {
            ItemStack current = player.getMainHandItem();
            return player.isAlive()
                    && !player.isRemoved()
                    && !player.isSpectator()
                    && !player.isSleeping()
                    && player.level().dimension() == dimension
                    && player.getInventory().selected == selectedSlot
                    && player.containerMenu == player.inventoryMenu
                    && !player.getCooldowns().isOnCooldown(current.getItem())
                    && ParryInputStateManager.getParry(current) != null
                    && ItemStack.isSameItemSameComponents(current, mainHand);
        }
    }

    /**
     * A parked hit; this class calls either resolveAsPreciseParry or replay on it, or neither when
     * it is discarded.
     */
    private sealed interface PendingAttack permits PendingDamage, PendingProjectile, PendingGuardian {
        PendingContext context();

        void resolveAsPreciseParry(ServerPlayer player, ParryData data);

        void replay(ServerPlayer player);
    }

    /**
     * Both the precise-parry path and the replay delegate with the stored source and amount.
     */
    private record PendingDamage(
            PendingContext context,
            DamageSource source,
            float amount
    ) implements PendingAttack {
        @Override
        public void resolveAsPreciseParry(ServerPlayer player, ParryData data) {
            ParryEffect.resolveDelayedDamage(player, source, amount, data);
        }

        @Override
        public void replay(ServerPlayer player) {
            replayDamage(player, source, amount);
        }
    }

    /**
     * Keeps the projectile's motion from before the freeze so either outcome can restore it.
     */
    private static final class PendingProjectile implements PendingAttack {
        private final PendingContext context;
        private final Projectile projectile;
        private final HitResult hitResult;
        private final Vec3 position;
        private final Vec3 velocity;
        private final boolean noGravity;

        private PendingProjectile(PendingContext context, Projectile projectile, HitResult hitResult,
                Vec3 position, Vec3 velocity, boolean noGravity) {
            this.context = context;
            this.projectile = projectile;
            this.hitResult = hitResult;
            this.position = position;
            this.velocity = velocity;
            this.noGravity = noGravity;
        }

        @Override
        public PendingContext context() {
            return context;
        }

        @Override
        public void resolveAsPreciseParry(ServerPlayer player, ParryData data) {
            restoreProjectile();
            if (!projectile.isRemoved()) {
                ParryEffect.resolveDelayedProjectile(player, projectile, data);
            }
        }

        @Override
        public void replay(ServerPlayer player) {
            restoreProjectile();
            if (!projectile.isRemoved()) {
                replayProjectile(projectile, hitResult);
            }
        }

        /**
         * Removed projectiles are left alone.
         */
        private void restoreProjectile() {
            if (!projectile.isRemoved()) {
                projectile.setPos(position);
                projectile.setDeltaMovement(velocity);
                projectile.setNoGravity(noGravity);
            }
        }
    }

    /**
     * For a guardian beam, the magic damage is replayed while the total damage feeds the parry.
     */
    private static final class PendingGuardian implements PendingAttack {
        private final PendingContext context;
        private final Guardian guardian;
        private final float magicDamage;
        private final float totalDamage;

        private PendingGuardian(PendingContext context, Guardian guardian, float magicDamage, float totalDamage) {
            this.context = context;
            this.guardian = guardian;
            this.magicDamage = magicDamage;
            this.totalDamage = totalDamage;
        }

        @Override
        public PendingContext context() {
            return context;
        }

        @Override
        public void resolveAsPreciseParry(ServerPlayer player, ParryData data) {
            // A precise parry is resolved only against a live guardian, but the target is cleared
            // in both cases.
            if (guardian.isAlive()) {
                ParryEffect.resolveDelayedGuardianBeam(player, guardian, totalDamage, data);
            }
            guardian.setTarget(null);
        }

        @Override
        public void replay(ServerPlayer player) {
            // The beam is replayed only when both the guardian and the player are alive; the
            // target is cleared either way.
            if (guardian.isAlive() && player.isAlive() && !player.isRemoved()) {
                replayGuardianBeam(player, guardian, magicDamage);
            }
            guardian.setTarget(null);
        }
    }
}
