/*
 * Client entry point that registers two packet receivers and one tick hook. Each receiver reads
 * its payload where it arrives, then hands the work to the client thread with execute. One
 * receiver applies the Dusk Return cooldown to the local player. The other starts a parry
 * animation for an entity id. ParryAnimationState is ticked at the end of every client tick so
 * those animations advance.
 */
package io.github.belrovik.dweaver.client;

import io.github.belrovik.dweaver.access.DuskReturnCooldownAccess;
import io.github.belrovik.dweaver.client.render.ParryAnimationState;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class DWeaverClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.DUSK_RETURN_COOLDOWN,
                (client, handler, buf, responseSender) -> {
                    // The level is read here, outside the scheduled task, so only the plain int is
                    // carried into it.
                    int enchantmentLevel = buf.method_10816();

                    client.execute(() -> {
                        // The local player can be null, for example when no world is loaded, so
                        // the cooldown is skipped then.
                        if (client.field_1724 != null) {
                            ((DuskReturnCooldownAccess) client.field_1724).d_weaver$applyDuskReturnCooldown(enchantmentLevel);
                        }
                    });
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.PARRY_ANIMATION,
                (client, handler, buf, responseSender) -> {
                    // The read order must match the sender: a var-int entity id first, then a
                    // boolean success flag.
                    int playerEntityId = buf.method_10816();
                    boolean success = buf.readBoolean();

                    client.execute(() -> ParryAnimationState.trigger(playerEntityId, success));
                }
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> ParryAnimationState.tick());
    }
}
