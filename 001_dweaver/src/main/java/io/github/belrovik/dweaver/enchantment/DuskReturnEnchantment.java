package io.github.belrovik.dweaver.enchantment;

import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_3532;

/**
 * <p><b>dusk_return</b> (Dusk Return) — enchantment for the DWeaver that reduces cooldowns.</p>
 *
 * <h3>Cooldown formula</h3>
 * <pre>
 *   reduction  = 0.5 + (clamp(level, 1, 5) - 1) * 0.1
 *   multiplier = 1.0 - reduction
 * </pre>
 *
 * <ul>
 *   <li>Level I  → 50% reduction</li>
 *   <li>Level II → 60% reduction</li>
 *   <li>Level III → 70% reduction</li>
 *   <li>Level IV → 80% reduction</li>
 *   <li>Level V  → 90% reduction</li>
 * </ul>
 */
public class DuskReturnEnchantment extends class_1887 {
    private static final int MAX_LEVEL = 5;
    private static final float LEVEL_ONE_REDUCTION = 0.5F;
    private static final float REDUCTION_PER_LEVEL = 0.1F;

    public DuskReturnEnchantment() {
        super(class_1887.class_1888.field_9088,
                class_1886.field_9069,
                new class_1304[] { class_1304.field_6173 });
    }

    /**
     * This is the same MAX_LEVEL used as the upper bound in getCooldownReduction.
     */
    public int method_8183() {
        return MAX_LEVEL;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    /**
     * Levels outside 1..5 take the nearest bound, so level 0 gives 0.5 and level 8 gives 0.9. This
     * is float arithmetic, so results are approximate.
     */
    public static float getCooldownReduction(int level) {
        int clampedLevel = class_3532.method_15340(level, 1, MAX_LEVEL);
        return LEVEL_ONE_REDUCTION + (clampedLevel - 1) * REDUCTION_PER_LEVEL;
    }

    /**
     * This is the share of the cooldown that is left. Level II leaves about 0.4, and Level V about
     * 0.1.
     */
    public static float getRemainingCooldownMultiplier(int level) {
        return 1.0F - getCooldownReduction(level);
    }

    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof DWeaverItem;
    }
}
