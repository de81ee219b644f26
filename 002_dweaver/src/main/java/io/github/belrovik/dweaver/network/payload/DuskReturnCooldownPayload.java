/*
 * Server-to-client packet carrying a Dusk Return enchantment level, which the receiving client
 * uses to apply the same attack-cooldown refill as the server. The level is written as a VarInt,
 * so small levels take one byte, and the codec itself does no range check.
 */
package io.github.belrovik.dweaver.network.payload;

import io.github.belrovik.dweaver.DWeaver;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DuskReturnCooldownPayload(int enchantmentLevel) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DuskReturnCooldownPayload> TYPE =
            new CustomPacketPayload.Type<>(DWeaver.id("dusk_return_cooldown"));

    public static final StreamCodec<RegistryFriendlyByteBuf, DuskReturnCooldownPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    DuskReturnCooldownPayload::enchantmentLevel,
                    DuskReturnCooldownPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
