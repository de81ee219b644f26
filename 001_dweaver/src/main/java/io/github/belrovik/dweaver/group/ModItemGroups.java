/*
 * Creates one item group and registers it in class_7923.field_44687 under the id
 * d_weaver:d_weaver. The group has the title "D-Weaver", a D_WEAVER_DIAMOND stack as its icon and
 * the six tiered items as its entries. Registration runs in the static initializer, so it happens
 * when this class is first initialized.
 */
package io.github.belrovik.dweaver.group;

import io.github.belrovik.dweaver.item.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    public static final class_1761 D_WEAVER_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960("d_weaver", "d_weaver"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43470("D-Weaver"))
                    .method_47320(() -> new class_1799(ModItems.D_WEAVER_DIAMOND))
                    .method_47317((displayContext, entries) -> {
                        // Entries appear in this order, wood through netherite, and read ModItems
                        // fields that registered themselves when that class was initialized.
                        entries.method_45421(ModItems.D_WEAVER_WOOD);
                        entries.method_45421(ModItems.D_WEAVER_STONE);
                        entries.method_45421(ModItems.D_WEAVER_IRON);
                        entries.method_45421(ModItems.D_WEAVER_GOLD);
                        entries.method_45421(ModItems.D_WEAVER_DIAMOND);
                        entries.method_45421(ModItems.D_WEAVER_NETHERITE);
                    }).method_47324());


    /**
     * Has no body, but calling it makes the JVM initialize this class, which runs the registration
     * in D_WEAVER_GROUP's initializer.
     */
    public static void registerItemGroups() { }
}
