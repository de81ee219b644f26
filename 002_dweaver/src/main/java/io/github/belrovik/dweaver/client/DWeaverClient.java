/*
 * Client-only entry point, built only on the physical client because of dist = CLIENT. It
 * registers the parry key mapping on the mod bus. It also wires the input controller's tick,
 * use-key and logout handlers and a per-tick animation update onto the game bus.
 */
package io.github.belrovik.dweaver.client;

import io.github.belrovik.dweaver.DWeaver;
import io.github.belrovik.dweaver.client.input.ParryInputController;
import io.github.belrovik.dweaver.client.input.ParryKeyMappings;
import io.github.belrovik.dweaver.client.render.ParryAnimationState;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = DWeaver.MOD_ID, dist = Dist.CLIENT)
public final class DWeaverClient {
    public DWeaverClient(IEventBus modEventBus) {
        modEventBus.addListener(ParryKeyMappings::register);

        NeoForge.EVENT_BUS.addListener(ParryInputController::onClientTickPre);
        NeoForge.EVENT_BUS.addListener(ParryInputController::onClientTickPost);
        NeoForge.EVENT_BUS.addListener(ParryInputController::onInteractionKeyMappingTriggered);
        NeoForge.EVENT_BUS.addListener(ParryInputController::onLoggingOut);
        NeoForge.EVENT_BUS.addListener(this::onClientTick);
    }

    /**
     * Advances the parry animation state once per client tick, in the Post phase, after that
     * tick's game logic.
     */
    private void onClientTick(ClientTickEvent.Post event) {
        ParryAnimationState.tick();
    }
}
