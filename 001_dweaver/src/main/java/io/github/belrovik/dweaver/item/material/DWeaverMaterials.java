/*
 * Defines the six tiers as shared DWeaverMaterial constants. Each is repaired with a single
 * class_1802 item wrapped by class_1856.method_8091.
 */
package io.github.belrovik.dweaver.item.material;

import net.minecraft.class_1802;
import net.minecraft.class_1856;

public class DWeaverMaterials {
    /**
     * The arguments follow the constructor order, so WOOD has 141 durability, 2.0F mining speed,
     * level 0, enchantability 15, 8.4F damage and -3.04F speed.
     */
    public static final DWeaverMaterial WOOD = new DWeaverMaterial(141, 2.0F, 0, 15, class_1856.method_8091(class_1802.field_8118), 8.4F, -3.04F);
    public static final DWeaverMaterial STONE = new DWeaverMaterial(314, 4.0F, 1, 5, class_1856.method_8091(class_1802.field_20412), 9.6F, -3.04F);
    public static final DWeaverMaterial IRON = new DWeaverMaterial(600, 6.0F, 2, 14, class_1856.method_8091(class_1802.field_8620), 10.8F, -2.92F);
    /**
     * GOLD has the highest mining speed (12.0F) and enchantability (22) but the lowest durability
     * (76).
     */
    public static final DWeaverMaterial GOLD = new DWeaverMaterial(76, 12.0F, 0, 22, class_1856.method_8091(class_1802.field_8695), 8.4F, -2.80F);
    public static final DWeaverMaterial DIAMOND = new DWeaverMaterial(3746, 8.0F, 3, 10, class_1856.method_8091(class_1802.field_8477), 10.8F, -2.8F);
    public static final DWeaverMaterial NETHERITE = new DWeaverMaterial(4874, 9.0F, 4, 15, class_1856.method_8091(class_1802.field_22020), 12.0F, -2.8F);
}
