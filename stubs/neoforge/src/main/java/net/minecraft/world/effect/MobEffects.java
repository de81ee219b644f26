// Stand-in for Minecraft 1.21.1 MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = of("slowness"), WEAKNESS = of("weakness");

    /**
     * Direct holders that are never registered, unlike Minecraft, whose effects are registry
     * holders.
     */
    private static Holder<MobEffect> of(String name) { return Holder.direct(new MobEffect(name)); }
}
