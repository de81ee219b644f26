/*
 * Server-to-client packet naming a player by network entity id, with a flag that the client passes
 * to the parry animation trigger.
 */
package io.github.belrovik.dweaver.network.payload;

import io.github.belrovik.dweaver.DWeaver;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ParryAnimationPayload(int playerEntityId, boolean parry) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ParryAnimationPayload> TYPE =
            new CustomPacketPayload.Type<>(DWeaver.id("parry_animation"));

    /**
     * Fields are written in the order listed, a VarInt id and then one boolean byte, and decoding
     * reads them back in that same order, so the pairs must stay in step on both sides.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParryAnimationPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    ParryAnimationPayload::playerEntityId,
                    ByteBufCodecs.BOOL,
                    ParryAnimationPayload::parry,
                    ParryAnimationPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
