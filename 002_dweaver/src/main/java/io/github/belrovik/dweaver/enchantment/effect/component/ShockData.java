/*
 * Turns an enchantment level into the numbers of a hit effect, read from the enchantment
 * definition through the codec. The two threshold checks compare the raw level with a level from
 * the definition. The slowness, area and splash methods first clamp the level into 1..3 and then
 * apply their formulas. No state exists beyond the five record components, so each method depends
 * only on its arguments.
 */
package io.github.belrovik.dweaver.enchantment.effect.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.Mth;

/**
 * The charge gate and the weakness come from the enchantment definition; slowness, area and
 * splash follow fixed formulas. Levels above 3 count as 3 in those formulas.
 */
public record ShockData(int fullChargeFromLevel, float fullChargeThreshold, int weaknessFromLevel,
                        int weaknessDurationTicks, int weaknessAmplifier) {
    /**
     * The clamp's upper bound in every formula method; levels of 0 or below count as 1.
     */
    private static final int MAX_LEVEL = 3;
    /**
     * Turns the clamped level into effect ticks, so level 2 gives 40 ticks of slowness.
     */
    private static final int TICKS_PER_SECOND = 20;

    /**
     * Every key uses fieldOf, so a definition that lacks any of the five keys fails to decode.
     */
    public static final Codec<ShockData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("full_charge_from_level").forGetter(ShockData::fullChargeFromLevel),
            Codec.FLOAT.fieldOf("full_charge_threshold").forGetter(ShockData::fullChargeThreshold),
            Codec.INT.fieldOf("weakness_from_level").forGetter(ShockData::weaknessFromLevel),
            Codec.INT.fieldOf("weakness_duration_ticks").forGetter(ShockData::weaknessDurationTicks),
            Codec.INT.fieldOf("weakness_amplifier").forGetter(ShockData::weaknessAmplifier)
    ).apply(instance, ShockData::new));

    /**
     * No clamp here: with a threshold of 2, levels 2, 3 and 10 all require a full charge.
     */
    public boolean requiresFullCharge(int level) {
        return level >= fullChargeFromLevel;
    }

    public boolean appliesWeakness(int level) {
        return level >= weaknessFromLevel;
    }

    /**
     * Level 1 gives 20 ticks, and level 3 or higher gives 60.
     */
    public int slownessDurationTicks(int level) {
        return Mth.clamp(level, 1, MAX_LEVEL) * TICKS_PER_SECOND;
    }

    /**
     * Level 1 gives amplifier 0, level 2 gives 2, level 3 gives 4.
     */
    public int slownessAmplifier(int level) {
        return (Mth.clamp(level, 1, MAX_LEVEL) - 1) * 2;
    }

    /**
     * Through the clamp, level 0 or below gives 1.5 and level 4 or above gives 3.0.
     */
    public double areaSize(int level) {
        return switch (Mth.clamp(level, 1, MAX_LEVEL)) {
            case 1 -> 1.5D;
            case 2 -> 2.0D;
            default -> 3.0D;
        };
    }

    public double verticalRange() {
        return 1.5D;
    }

    /**
     * Level 1 gives about 0.4, and level 3 or higher about 0.6.
     */
    public float splashDamageMultiplier(int level) {
        return 0.3F + Mth.clamp(level, 1, MAX_LEVEL) * 0.1F;
    }
}
