/*
 * Defines the parry key mapping, bound by default to the right mouse button and active only in
 * game, under the mod's own controls category. It registers the mapping when the client
 * registration event fires.
 */
package io.github.belrovik.dweaver.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import io.github.belrovik.dweaver.DWeaver;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public final class ParryKeyMappings {
    public static final String CATEGORY = "key.categories." + DWeaver.MOD_ID;

    /**
     * Shares its default button with vanilla use, which is why the controller matches use-item
     * triggers against this mapping.
     */
    public static final KeyMapping PARRY = new KeyMapping(
            "key." + DWeaver.MOD_ID + ".parry",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.MOUSE,
            GLFW.GLFW_MOUSE_BUTTON_RIGHT,
            CATEGORY
    );

    private ParryKeyMappings() {
    }

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(PARRY);
    }
}
