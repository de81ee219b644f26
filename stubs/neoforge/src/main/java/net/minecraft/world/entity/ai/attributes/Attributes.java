// Stand-in for Minecraft 1.21.1 Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public final class Attributes {
  public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0, 2048.0), ATTACK_SPEED = of("attack_speed", 4.0, 1024.0),
      KNOCKBACK_RESISTANCE = of("knockback_resistance", 0.0, 1.0), MAX_HEALTH = of("max_health", 20.0, 1024.0);

  private static Holder<Attribute> of(String name, double defaultValue, double max) { return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue, 0.0, max)); }
}
