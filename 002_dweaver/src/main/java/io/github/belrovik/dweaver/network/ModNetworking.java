/*
 * Registers and handles the four custom packets behind Dusk Return and parry. Clients report a
 * missed Dusk Return swing and parry start or stop input. For a miss, the server checks the held
 * item and runs its own block and entity ray casts, then applies the cooldown and echoes the level
 * back so the client sets the same attack counter. Parry animations go to the parrying player and
 * everyone tracking them.
 */
package io.github.belrovik.dweaver.network;

import io.github.belrovik.dweaver.access.DuskReturnCooldownAccess;
import io.github.belrovik.dweaver.client.input.ParryInputController;
import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.ParryInputStateManager;
import io.github.belrovik.dweaver.enchantment.effect.component.DuskReturnData;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.payload.DuskReturnCooldownPayload;
import io.github.belrovik.dweaver.network.payload.DuskReturnMissPayload;
import io.github.belrovik.dweaver.network.payload.ParryAnimationPayload;
import io.github.belrovik.dweaver.network.payload.ParryInputPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetworking {
    /**
     * Reach limits for the server-side miss check; creative mode uses one value for both blocks
     * and entities.
     */
    private static final double SURVIVAL_BLOCK_REACH = 4.5D;
    private static final double SURVIVAL_ENTITY_REACH = 3.0D;
    private static final double CREATIVE_REACH = 5.0D;

    private ModNetworking() {
    }

    public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Both sides register under version "1", so changing it makes the two sides' payload sets
        // mismatch.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
                DuskReturnMissPayload.TYPE,
                DuskReturnMissPayload.STREAM_CODEC,
                ModNetworking::handleDuskReturnMiss
        );

        registrar.playToServer(
                ParryInputPayload.TYPE,
                ParryInputPayload.STREAM_CODEC,
                ModNetworking::handleParryInput
        );

        registrar.playToClient(
                DuskReturnCooldownPayload.TYPE,
                DuskReturnCooldownPayload.STREAM_CODEC,
                ModNetworking::handleDuskReturnCooldown
        );

        registrar.playToClient(
                ParryAnimationPayload.TYPE,
                ParryAnimationPayload.STREAM_CODEC,
                ModNetworking::handleParryAnimation
        );
    }

    public static void sendDuskReturnCooldown(ServerPlayer player, int enchantmentLevel) {
        PacketDistributor.sendToPlayer(
                player,
                new DuskReturnCooldownPayload(enchantmentLevel)
        );
    }

    public static void sendParryAnimation(ServerPlayer player, boolean parry) {
        // Reaches the parrying player as well as every tracker, so the animation plays on all
        // clients that can see them.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player,
                new ParryAnimationPayload(player.getId(), parry)
        );
    }

    private static void handleDuskReturnMiss(DuskReturnMissPayload payload, IPayloadContext context) {
        // Ignores the packet unless it comes from a server player holding a DWeaver item in the
        // main hand.
        if (!(context.player() instanceof ServerPlayer player) || !(player.getMainHandItem().getItem() instanceof DWeaverItem))
            return;

        ModEnchantments.EffectInstance<DuskReturnData> duskReturn = ModEnchantments.getEffect(
                player.getMainHandItem(), ModEnchantmentEffectComponents.DUSK_RETURN.get()
        );

        // The client's reported miss is only trusted if the server also sees nothing in reach
        if (duskReturn == null || !isLookingAtEmptySpace(player))
            return;

        ((DuskReturnCooldownAccess) player).d_weaver$applyDuskReturnCooldown(duskReturn.level());
        // Sent after the server-side counter is set, so the client's attack charge matches the
        // server's.
        sendDuskReturnCooldown(player, duskReturn.level());
    }

    private static void handleParryInput(ParryInputPayload payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer player) {
            // enqueueWork moves the state change onto the main server thread instead of the
            // network thread.
            context.enqueueWork(() -> ParryInputStateManager.handleInput(player, payload));
        }
    }

    private static void handleDuskReturnCooldown(DuskReturnCooldownPayload payload, IPayloadContext context) {
        Player player = context.player();
        ModEnchantments.EffectInstance<DuskReturnData> duskReturn = ModEnchantments.getEffect(
                player.getMainHandItem(), ModEnchantmentEffectComponents.DUSK_RETURN.get()
        );

        // On the client, the echo is ignored unless the local main-hand item is a DWeaver carrying
        // Dusk Return.
        if (!(player.getMainHandItem().getItem() instanceof DWeaverItem) || duskReturn == null)
            return;

        // The level comes from the packet, so it is held to 1..maxLevel of the local effect; with
        // maxLevel 3, a level of 0 or 4 is dropped.
        if (payload.enchantmentLevel() < 1 || payload.enchantmentLevel() > duskReturn.effect().maxLevel())
            return;

        ((DuskReturnCooldownAccess) player).d_weaver$applyDuskReturnCooldown(payload.enchantmentLevel());
    }

    private static void handleParryAnimation(ParryAnimationPayload payload, IPayloadContext context) {
        // Drops animations for entity ids that this client does not know or that are not players.
        if (!(context.player().level().getEntity(payload.playerEntityId()) instanceof Player))
            return;

        ParryAnimationState.trigger(payload.playerEntityId(), payload.parry());
        // Also tells the input controller that the server settled the guard for that entity.
        ParryInputController.onServerGuardResolved(payload.playerEntityId());
    }

    /**
     * Returns true only when no block and no pickable, non-spectator entity lies along the look
     * ray within reach.
     */
    private static boolean isLookingAtEmptySpace(ServerPlayer player) {
        double blockReach = player.isCreative() ? CREATIVE_REACH : SURVIVAL_BLOCK_REACH;
        double entityReach = player.isCreative() ? CREATIVE_REACH : SURVIVAL_ENTITY_REACH;

        // The block ray uses partial tick 1.0 and skips fluids, and any block hit ends the check
        // early.
        if (player.pick(blockReach, 1.0F, false).getType() != HitResult.Type.MISS)
            return false;

        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle();
        Vec3 end = start.add(direction.scale(entityReach));
        // Sweeps the player's box along the look vector and pads it by one block, so entities
        // whose boxes cross the ray are included; in survival the sweep is 3 blocks.
        AABB searchBox = player.getBoundingBox()
                .expandTowards(direction.scale(entityReach))
                .inflate(1.0D);

        // The last argument is the squared reach: 9.0 in survival and 25.0 in creative.
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(
                player,
                start,
                end,
                searchBox,
                entity -> !entity.isSpectator() && entity.isPickable(),
                entityReach * entityReach
        );

        return entityHit == null;
    }
}
