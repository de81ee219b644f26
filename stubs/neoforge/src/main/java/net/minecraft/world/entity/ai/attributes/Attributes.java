// Stand-in for Minecraft 1.21.1 Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public final class Attributes {
    /**
     * Every minimum is 0 here; the game's max health floor is 1.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = of(2.0, 2048.0), ATTACK_SPEED = of(4.0, 1024.0), KNOCKBACK_RESISTANCE = of(0.0, 1.0), MAX_HEALTH = of(20.0, 1024.0);

    private static Holder<Attribute> of(double defaultValue, double max) { return Holder.direct(new Attribute(defaultValue, max)); }
}
