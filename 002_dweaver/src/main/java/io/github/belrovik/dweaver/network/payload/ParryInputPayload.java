/*
 * Client-to-server parry input made of a start or stop action and a long sequence number, both
 * passed unchanged to the server's input state manager.
 */
package io.github.belrovik.dweaver.network.payload;

import io.github.belrovik.dweaver.DWeaver;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ParryInputPayload(Action action, long sequence) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ParryInputPayload> TYPE =
            new CustomPacketPayload.Type<>(DWeaver.id("parry_input"));

    /**
     * idMapper sends the action's fixed numeric id as a VarInt; cast() widens the plain ByteBuf
     * codec to fit the RegistryFriendlyByteBuf composite.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, Action> ACTION_CODEC =
            ByteBufCodecs.idMapper(Action::fromNetworkId, Action::networkId).cast();

    /**
     * The action is written first and the VAR_LONG sequence second, and decoding reads them in the
     * same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParryInputPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ACTION_CODEC,
                    ParryInputPayload::action,
                    ByteBufCodecs.VAR_LONG,
                    ParryInputPayload::sequence,
                    ParryInputPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Wire ids are set explicitly rather than taken from ordinal(), so reordering the constants
     * leaves the format intact, but each new constant also needs a case in fromNetworkId.
     */
    public enum Action {
        START_PARRY(0),
        STOP_PARRY(1);

        private final int networkId;

        Action(int networkId) {
            this.networkId = networkId;
        }

        public int networkId() {
            return this.networkId;
        }

        public static Action fromNetworkId(int networkId) {
            return switch (networkId) {
                case 0 -> START_PARRY;
                case 1 -> STOP_PARRY;
                // Any id other than 0 or 1 throws, so an id of 2, for example, makes decoding fail
                // instead of producing an action.
                default -> throw new IllegalArgumentException("Unknown parry input action: " + networkId);
            };
        }
    }
}
