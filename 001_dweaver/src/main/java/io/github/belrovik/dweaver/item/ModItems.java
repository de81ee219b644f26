/*
 * Builds six DWeaverItem instances, one per DWeaverMaterials tier, and registers each in
 * class_7923.field_41178 under the d_weaver namespace as the static fields initialize. Each field
 * keeps the object the registry call returns, and ModItemGroups reads these fields to fill its
 * group.
 */
package io.github.belrovik.dweaver.item;

import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.item.material.DWeaverMaterials;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * Each item gets a fresh class_1792.class_1793 settings object, so items differ only by the
     * material passed in.
     */
    public static final class_1792 D_WEAVER_WOOD = registerItem("d_weaver_wood",
            new DWeaverItem(DWeaverMaterials.WOOD, new class_1792.class_1793()));
    public static final class_1792 D_WEAVER_STONE = registerItem("d_weaver_stone",
            new DWeaverItem(DWeaverMaterials.STONE, new class_1792.class_1793()));
    public static final class_1792 D_WEAVER_IRON = registerItem("d_weaver_iron",
            new DWeaverItem(DWeaverMaterials.IRON, new class_1792.class_1793()));
    public static final class_1792 D_WEAVER_GOLD = registerItem("d_weaver_gold",
            new DWeaverItem(DWeaverMaterials.GOLD, new class_1792.class_1793()));
    public static final class_1792 D_WEAVER_DIAMOND = registerItem("d_weaver_diamond",
            new DWeaverItem(DWeaverMaterials.DIAMOND, new class_1792.class_1793()));
    public static final class_1792 D_WEAVER_NETHERITE = registerItem("d_weaver_netherite",
            new DWeaverItem(DWeaverMaterials.NETHERITE, new class_1792.class_1793()));


    /**
     * Has no body, but calling it initializes the class, which runs all six registerItem calls in
     * declaration order.
     */
    public static void registerModItems() {
    }

    /**
     * Builds the id from the fixed namespace and the given path, so "d_weaver_iron" becomes
     * d_weaver:d_weaver_iron. It returns whatever class_2378.method_10230 returns.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("d_weaver", name), item);
    }
}
