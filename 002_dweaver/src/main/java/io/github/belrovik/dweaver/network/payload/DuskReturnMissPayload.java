/*
 * Empty client-to-server signal that a Dusk Return swing hit nothing.
 */
package io.github.belrovik.dweaver.network.payload;

import io.github.belrovik.dweaver.DWeaver;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DuskReturnMissPayload() implements CustomPacketPayload {
    public static final DuskReturnMissPayload INSTANCE = new DuskReturnMissPayload();

    public static final CustomPacketPayload.Type<DuskReturnMissPayload> TYPE =
            new CustomPacketPayload.Type<>(DWeaver.id("dusk_return_miss"));

    /**
     * The unit codec writes no bytes and decodes to the shared INSTANCE; encoding works because a
     * field-less record equals INSTANCE.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DuskReturnMissPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
