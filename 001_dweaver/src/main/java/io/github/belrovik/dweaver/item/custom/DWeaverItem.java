/*
 * Defines the tool item shared by every tier by extending class_1766 with the material's stats.
 * method_7856 also accepts two extra block tags, and method_7865 gives the material's mining speed
 * for any block. For stacks with PARRY, method_7836 starts a main-hand use, method_7853 reports
 * field_8949 and method_7881 sets the use length to 72000.
 */
package io.github.belrovik.dweaver.item.custom;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.material.DWeaverMaterial;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class DWeaverItem extends class_1766 {
    private final DWeaverMaterial material;

    public DWeaverItem(DWeaverMaterial material, class_1792.class_1793 settings) {
        // The first argument is a fixed 0.0F, so the material's getDWeaverAttackDamage value is
        // not passed here; field_33715 is the tag handed to the superclass.
        super(0.0F, material.getDWeaverAttackSpeed(), material, class_3481.field_33715, settings);
        this.material = material;
    }

    @Override
    public boolean method_7856(class_2680 state) {
        return super.method_7856(state) || state.method_26164(class_3481.field_33713) || state.method_26164(class_3481.field_33716);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Ignores both stack and state, so every block gets the same speed, for example 9.0F with
        // NETHERITE.
        return material.method_8027();
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Only the main hand (field_5808) with PARRY at level 1 or higher can start a use; the off
        // hand or an unenchanted stack goes to method_22430.
        if (hand == class_1268.field_5808 && class_1890.method_8225(ModEnchantments.PARRY, itemStack) > 0) {
            // A pending cooldown for this item in method_7357 also sends the call to method_22430.
            if (!user.method_7357().method_7904(this)) {
                user.method_6019(hand);
                return class_1271.method_22428(itemStack);
            }
        }
        return class_1271.method_22430(itemStack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Checked per stack, so only enchanted copies of the same item report field_8949.
        return class_1890.method_8225(ModEnchantments.PARRY, stack) > 0 ? class_1839.field_8949 : class_1839.field_8952;
    }

    @Override
    public int method_7881(class_1799 stack) {return 72000;}
}
