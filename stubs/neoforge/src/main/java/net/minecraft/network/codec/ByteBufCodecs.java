// Stand-in for Minecraft 1.21.1 ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;
import java.util.function.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> writeVar(buf, v & 0xFFFFFFFFL), buf -> (int) readVar(buf, 5));
    public static final StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(ByteBufCodecs::writeVar, buf -> readVar(buf, 10));

    public static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return StreamCodec.of((buf, value) -> VAR_INT.encode(buf, toId.applyAsInt(value)), buf -> byId.apply(VAR_INT.decode(buf)));
    }

    private static void writeVar(ByteBuf buf, long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) buf.writeByte((int) (value & 0x7F) | 0x80);
        buf.writeByte((int) value);
    }

    private static long readVar(ByteBuf buf, int maxBytes) {
        long value = 0;
        for (int i = 0; i < maxBytes; i++) {
            byte b = buf.readByte();
            value |= (long) (b & 0x7F) << (7 * i);
            if (b >= 0) return value;
        }
        // VAR_LONG overflow also says VarInt here; Minecraft's VarLong reader names VarLong.
        throw new IllegalArgumentException("VarInt too big");
    }
}
