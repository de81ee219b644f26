// Stand-in for Minecraft 1.20.1 class_1802 (Items).
package net.minecraft;

public class class_1802 {
    /**
     * Each of these is a plain item in this stub, the crossbow too, with none of Minecraft's item
     * behaviour.
     */
    public static final class_1792 field_8118 = register("oak_planks"), field_20412 = register("cobblestone"), field_8620 = register("iron_ingot"),
            field_8695 = register("gold_ingot"), field_8477 = register("diamond"), field_22020 = register("netherite_ingot"), CROSSBOW = register("crossbow");

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
