// Stand-in for NeoForge PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;
import standin.neoforge.*;

public class PayloadRegistrar {
  private final String version;

  public PayloadRegistrar(String version) { this.version = version; }

  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    Network.register(type, new Network.Registration(codec, handler, true, version));
    return this;
  }

  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    Network.register(type, new Network.Registration(codec, handler, false, version));
    return this;
  }
}
