package io.github.belrovik.dweaver.enchantment;

import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_3532;

public class ShockEnchantment extends class_1887 {
    private static final int MAX_LEVEL = 3;
    private static final int TICKS_PER_SECOND = 20;

    public ShockEnchantment() {
        super(class_1887.class_1888.field_9088,
                class_1886.field_9069,
                new class_1304[] { class_1304.field_6173 });
    }

    public int method_8183() {
        return MAX_LEVEL;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof DWeaverItem;
    }

    /**
     * Level 1 gives amplifier 0, level 2 gives 2, level 3 gives 4. Levels above 3 count as 3.
     */
    public static int getSlownessAmplifier(int level) {
        int clampedLevel = class_3532.method_15340(level, 1, MAX_LEVEL);
        return (clampedLevel - 1) * 2;
    }

    /**
     * This is the level times 20 ticks, so level 1 gives 20 and level 3 gives 60.
     */
    public static int getSlownessDurationTicks(int level) {
        return class_3532.method_15340(level, 1, MAX_LEVEL) * TICKS_PER_SECOND;
    }

    /**
     * This is the full width of the splash box. ShockEffect halves it for each side.
     */
    public static double getAreaSize(int level) {
        return switch (class_3532.method_15340(level, 1, MAX_LEVEL)) {
            case 1 -> 1.5D;
            case 2 -> 2.0D;
            default -> 3.0D;
        };
    }

    /**
     * The multiplier is 0.3 + level × 0.1: level 1 gives about 0.4, level 3 about 0.6.
     */
    public static float getSplashDamageMultiplier(int level) {
        return 0.3F + class_3532.method_15340(level, 1, MAX_LEVEL) * 0.1F;
    }
}
