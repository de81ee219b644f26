// Stand-in for NeoForge PayloadRegistrar, with the payload registry; each payload is really written and read with its STREAM_CODEC.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

@SuppressWarnings("unchecked")
public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registration> PAYLOADS = new LinkedHashMap<>();

    public record Registration(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, BiConsumer<?, IPayloadContext> handler, boolean toServer) {}

    public record Context(Player player, Queue<Runnable> work) implements IPayloadContext {
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            // Work waits in the queue until runAll drains it; NeoForge runs it on the game's main
            // thread.
            work.add(() -> { task.run(); done.complete(null); });
            return done;
        }
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        PAYLOADS.put(type.id(), new Registration(codec, handler, true));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        PAYLOADS.put(type.id(), new Registration(codec, handler, false));
        return this;
    }

    // Writes and reads back the payload; adds it to sent and returns its handling on the receiving side.
    public static Consumer<Context> send(CustomPacketPayload payload, boolean toServer, List<CustomPacketPayload> sent) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        buf.writeResourceLocation(payload.type().id());
        ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) registration(payload.type().id(), toServer).codec()).encode(buf, payload);
        Registration r = registration(buf.readResourceLocation(), toServer);
        CustomPacketPayload read = r.codec().decode(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left after reading " + read);
        sent.add(read);
        return context -> ((BiConsumer<CustomPacketPayload, IPayloadContext>) r.handler()).accept(read, context);
    }

    private static Registration registration(ResourceLocation id, boolean toServer) {
        Registration r = PAYLOADS.get(id);
        if (r == null || r.toServer() != toServer) throw new IllegalStateException(id + " is not registered to go " + (toServer ? "to the server" : "to the client"));
        return r;
    }

    public static void runAll(Queue<Runnable> queue) { for (int n = queue.size(); n > 0; n--) queue.remove().run(); }
}
