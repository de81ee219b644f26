// Stand-in for Minecraft 1.21.1 RegistryFriendlyByteBuf (with FriendlyByteBuf's part): a view over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

@SuppressWarnings("deprecation")
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }

    /**
     * No length cap here; Minecraft reads the string through readUtf with a 32767 limit.
     */
    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readCharSequence(ByteBufCodecs.VAR_INT.decode(this), StandardCharsets.UTF_8).toString()); }

    public void writeResourceLocation(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        ByteBufCodecs.VAR_INT.encode(this, bytes.length);
        writeBytes(bytes);
    }
}
