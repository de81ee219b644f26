// Stand-in for NeoForge's payload registry and wire format: each payload is really written and read with its STREAM_CODEC.
package standin.neoforge;

import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public final class Network {
  private static final Map<ResourceLocation, Registration> PAYLOADS = new LinkedHashMap<>();

  public record Registration(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler, boolean toServer, String version) {}

  public record Context(Player player, Queue<Runnable> work) implements IPayloadContext {
    public CompletableFuture<Void> enqueueWork(Runnable task) {
      CompletableFuture<Void> done = new CompletableFuture<>();
      work.add(() -> { task.run(); done.complete(null); });
      return done;
    }
  }

  public static Map<ResourceLocation, Registration> payloads() { return Collections.unmodifiableMap(PAYLOADS); }

  public static void register(CustomPacketPayload.Type<?> type, Registration registration) {
    if (PAYLOADS.putIfAbsent(type.id(), registration) != null) throw new IllegalStateException("Duplicate payload " + type.id());
  }

  @SuppressWarnings("unchecked")
  public static byte[] encode(CustomPacketPayload payload, boolean toServer) {
    RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
    buf.writeResourceLocation(payload.type().id());
    ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) registration(payload.type().id(), toServer).codec()).encode(buf, payload);
    return ByteBufUtil.getBytes(buf);
  }

  public static CustomPacketPayload decode(byte[] bytes, boolean toServer) {
    RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
    CustomPacketPayload payload = registration(buf.readResourceLocation(), toServer).codec().decode(buf);
    if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left after reading " + payload);
    return payload;
  }

  @SuppressWarnings("unchecked")
  public static void receive(byte[] bytes, boolean toServer, IPayloadContext context) {
    CustomPacketPayload payload = decode(bytes, toServer);
    ((IPayloadHandler<CustomPacketPayload>) registration(payload.type().id(), toServer).handler()).handle(payload, context);
  }

  public static void runAll(Queue<Runnable> queue) { for (int n = queue.size(); n > 0; n--) queue.remove().run(); }

  private static Registration registration(ResourceLocation id, boolean toServer) {
    Registration r = PAYLOADS.get(id);
    if (r == null || r.toServer() != toServer) throw new IllegalStateException("Payload " + id + " is not registered to go " + (toServer ? "to the server" : "to the client"));
    return r;
  }
}
