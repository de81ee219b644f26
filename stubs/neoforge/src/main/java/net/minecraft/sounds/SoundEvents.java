// Stand-in for Minecraft 1.21.1 SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent ANVIL_LAND = of("block.anvil.land"), SHIELD_BLOCK = of("item.shield.block"),
            WARDEN_SONIC_BOOM = of("entity.warden.sonic_boom"), GUARDIAN_ATTACK = of("entity.guardian.attack");

    private static SoundEvent of(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
