// Stand-in for Minecraft 1.21.1 DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public final class DamageTypeTags {
  public static final TagKey<DamageType> IS_PROJECTILE = create("is_projectile"), IS_EXPLOSION = create("is_explosion"),
      BYPASSES_COOLDOWN = create("bypasses_cooldown");

  private DamageTypeTags() {}

  private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
