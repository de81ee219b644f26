// Stand-in for Minecraft 1.21.1 SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
  public static final SoundEvent ANVIL_LAND = of("block.anvil.land"), SHIELD_BLOCK = of("item.shield.block"),
      WARDEN_SONIC_BOOM = of("entity.warden.sonic_boom"), GUARDIAN_ATTACK = of("entity.guardian.attack"),
      GENERIC_EXPLODE = of("entity.generic.explode"), SPLASH_POTION_BREAK = of("entity.splash_potion.break");

  private SoundEvents() {}

  private static SoundEvent of(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
