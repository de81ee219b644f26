// Stand-in for Minecraft 1.21.1 SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation location) {
    public String toString() { return location.toString(); }
}
