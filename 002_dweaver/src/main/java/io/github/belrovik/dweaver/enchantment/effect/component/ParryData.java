package io.github.belrovik.dweaver.enchantment.effect.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Parry's numbers, read from the enchantment definition: the melee counter multiplier and
 * knockback, the least speed a reflected projectile leaves with, and the reach of a reflected beam.
 */
public record ParryData(float meleeCounterMultiplier, float meleeKnockback, float minReflectedProjectileSpeed, float beamRange) {
    public static final Codec<ParryData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("melee_counter_multiplier").forGetter(ParryData::meleeCounterMultiplier),
            Codec.FLOAT.fieldOf("melee_knockback").forGetter(ParryData::meleeKnockback),
            Codec.FLOAT.fieldOf("min_reflected_projectile_speed").forGetter(ParryData::minReflectedProjectileSpeed),
            Codec.FLOAT.fieldOf("beam_range").forGetter(ParryData::beamRange)
    ).apply(instance, ParryData::new));
}
