// Stand-in for Minecraft 1.21.1 MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier, boolean ambient, boolean visible) {
    /**
     * Returns a copy one tick shorter; Minecraft's tick changes the instance and returns a
     * boolean.
     */
    public MobEffectInstance tick() { return new MobEffectInstance(getEffect, getDuration - 1, getAmplifier, ambient, visible); }
}
