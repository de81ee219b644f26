/*
 * Holds parry timing and cooldown tick counts and scales anvil enchantment costs to 70 percent.
 */
package io.github.belrovik.dweaver.config;

public final class DWeaverGameplayConstants {
    public static final int PRECISE_PARRY_TICKS = 12;
    public static final int PARRY_LATENCY_GRACE_TICKS = 3;
    public static final int PARRY_COOLDOWN_TICKS = 20;
    public static final int ANVIL_ENCHANTMENT_COST_PERCENT = 70;

    private static final int PERCENT_BASE = 100;

    private DWeaverGameplayConstants() {
    }

    public static int discountedAnvilCost(int originalCost) {
        // Zero or negative costs pass through unscaled.
        if (originalCost <= 0) return originalCost;

        long scaledCost = (long) originalCost * ANVIL_ENCHANTMENT_COST_PERCENT;
        // Ceiling division: cost 3 gives 210, then (210 + 99) / 100 = 3; the max keeps any
        // positive cost at least 1.
        return Math.max(1, (int) ((scaledCost + PERCENT_BASE - 1) / PERCENT_BASE));
    }
}
