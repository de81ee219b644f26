/*
 * Single-level enchantment that can only go on DWeaverItem stacks. ParryEffect requires a level
 * above zero before any guard can apply.
 */
package io.github.belrovik.dweaver.enchantment;

import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class ParryEnchantment extends class_1887 {
    public ParryEnchantment() {
        super(class_1887.class_1888.field_9088,
                class_1886.field_9069,
                new class_1304[] { class_1304.field_6173 });
    }

    public int method_8183() {
        return 1;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    /**
     * Accepts a stack only when its item is a DWeaverItem.
     */
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof DWeaverItem;
    }
}
