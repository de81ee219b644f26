// Stand-in for Minecraft 1.20.1 class_2540 (PacketByteBuf, on a served netty heap buffer).
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }

    public class_2540(byte[] bytes) {
        this();
        writeBytes(bytes);
    }

    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new IllegalStateException("VarInt too big");
            byte next = readByte();
            value |= (next & 127) << shift;
            if ((next & 128) == 0) return value;
        }
    }

    public void writeString(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
    }

    /**
     * There is no 32767-character cap in this stub, unlike Minecraft.
     */
    public String readString() { return new String(readByteArray(method_10816()), StandardCharsets.UTF_8); }

    /**
     * The argument is the exact byte count in this stub, with no length prefix read, while
     * Minecraft's takes a maximum and reads a VarInt length first.
     */
    public byte[] readByteArray(int length) {
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return bytes;
    }
}
