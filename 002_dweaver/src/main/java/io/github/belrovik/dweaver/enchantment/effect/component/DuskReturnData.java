package io.github.belrovik.dweaver.enchantment.effect.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.Mth;

public record DuskReturnData(int maxLevel, float levelOneReduction, float reductionPerLevel) {
    public static final Codec<DuskReturnData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("max_level").forGetter(DuskReturnData::maxLevel),
            Codec.FLOAT.fieldOf("level_one_reduction").forGetter(DuskReturnData::levelOneReduction),
            Codec.FLOAT.fieldOf("reduction_per_level").forGetter(DuskReturnData::reductionPerLevel)
    ).apply(instance, DuskReturnData::new));

    /**
     * Levels outside 1..maxLevel take the nearest bound. With 0.5 and 0.1, level 1 gives 0.5 and
     * level 5 about 0.9.
     */
    public float cooldownReduction(int level) {
        return levelOneReduction + (Mth.clamp(level, 1, maxLevel) - 1) * reductionPerLevel;
    }

    /**
     * The share of the cooldown that is left: level 2 leaves about 0.4, level 5 about 0.1.
     */
    public float remainingCooldownMultiplier(int level) {
        return 1.0F - cooldownReduction(level);
    }
}
