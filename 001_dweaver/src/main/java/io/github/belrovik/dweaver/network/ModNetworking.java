/*
 * Defines the mod's three channel ids and its server-side packet handling. A client's miss report
 * is checked against the held item, its D_RETURN level and a fresh reach trace before the cooldown
 * is applied and sent back. Parry animations go to the acting player and to every player tracking
 * it.
 */
package io.github.belrovik.dweaver.network;

import io.github.belrovik.dweaver.DWeaver;
import io.github.belrovik.dweaver.access.DuskReturnCooldownAccess;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1675;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

public final class ModNetworking {
    public static final class_2960 DUSK_RETURN_COOLDOWN = DWeaver.id("dusk_return_cooldown");
    public static final class_2960 DUSK_RETURN_MISS = DWeaver.id("dusk_return_miss");
    public static final class_2960 PARRY_ANIMATION = DWeaver.id("parry_animation");

    /**
     * Both reach values become CREATIVE_REACH when method_7337 is true.
     */
    private static final double SURVIVAL_BLOCK_REACH = 4.5;
    private static final double SURVIVAL_ENTITY_REACH = 3.0;
    private static final double CREATIVE_REACH = 5.0;

    private ModNetworking() {
    }

    public static void registerServerReceivers() {
        // The payload is never read, because the server decides again whether the swing missed.
        // server.execute runs the handler on the server thread before any player state is touched.
        ServerPlayNetworking.registerGlobalReceiver(DUSK_RETURN_MISS, (server, player, handler, buffer, responseSender) ->
                server.execute(() -> handleDuskReturnMiss(player)));
    }

    public static void sendDuskReturnCooldown(class_3222 player, int enchantmentLevel) {
        // canSend skips clients that registered no receiver for this channel.
        if (ServerPlayNetworking.canSend(player, DUSK_RETURN_COOLDOWN)) {
            class_2540 buffer = PacketByteBufs.create();
            buffer.method_10804(enchantmentLevel);
            ServerPlayNetworking.send(player, DUSK_RETURN_COOLDOWN, buffer);
        }
    }

    public static void sendParryAnimation(class_3222 player, boolean parry) {
        sendParryAnimation(player, player.method_5628(), parry);

        // The actor is sent the packet first and skipped in the loop, so it never gets the packet
        // twice.
        for (class_3222 trackingPlayer : PlayerLookup.tracking(player)) {
            if (trackingPlayer != player) {
                sendParryAnimation(trackingPlayer, player.method_5628(), parry);
            }
        }
    }

    private static void sendParryAnimation(class_3222 recipient, int playerEntityId, boolean parry) {
        if (!ServerPlayNetworking.canSend(recipient, PARRY_ANIMATION)) {
            return;
        }

        class_2540 buffer = PacketByteBufs.create();
        // Receivers must read the entity id first, then the flag.
        buffer.method_10804(playerEntityId);
        buffer.writeBoolean(parry);
        ServerPlayNetworking.send(recipient, PARRY_ANIMATION, buffer);
    }

    private static void handleDuskReturnMiss(class_3222 player) {
        // Each failed check returns with no cooldown and no packet.
        if (!(player.method_6047().method_7909() instanceof DWeaverItem)) {
            return;
        }

        int enchantmentLevel = class_1890.method_8225(ModEnchantments.D_RETURN, player.method_6047());
        if (enchantmentLevel <= 0) {
            return;
        }

        // Only after this trace passes is the cooldown applied, and the cast below needs the
        // player to implement DuskReturnCooldownAccess.
        if (!isLookingAtEmptySpace(player)) {
            return;
        }

        ((DuskReturnCooldownAccess) player).d_weaver$applyDuskReturnCooldown(enchantmentLevel);
        sendDuskReturnCooldown(player, enchantmentLevel);
    }

    // True when neither a block nor a hittable entity is within the player's reach along the look direction.
    private static boolean isLookingAtEmptySpace(class_3222 player) {
        double blockReach = player.method_7337() ? CREATIVE_REACH : SURVIVAL_BLOCK_REACH;
        double entityReach = player.method_7337() ? CREATIVE_REACH : SURVIVAL_ENTITY_REACH;
        // Any block hit within blockReach, meaning any type other than field_1333, means the space
        // is not empty.
        if (player.method_5745(blockReach, 1.0f, false).method_17783() != class_239.class_240.field_1333) {
            return false;
        }

        class_243 start = player.method_5836(1.0f);
        class_243 direction = player.method_5828(1.0f);
        class_243 end = start.method_1019(direction.method_1021(entityReach));
        // The box is the player's box stretched along the look vector and grown by 1.0 per side.
        // The last argument caps the squared distance, for example 3.0 * 3.0 = 9.0 in survival.
        class_238 searchBox = player.method_5829().method_18804(direction.method_1021(entityReach)).method_1014(1.0);
        class_3966 entityHit = class_1675.method_18075(player, start, end, searchBox, entity -> !entity.method_7325() && entity.method_5863(), entityReach * entityReach);

        // Null means no entity passing the filter lies on the segment.
        return entityHit == null;
    }
}
