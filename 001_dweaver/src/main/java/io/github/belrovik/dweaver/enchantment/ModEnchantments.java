/*
 * Registers the three DWeaver enchantments under the d_weaver namespace as static fields, so
 * registration runs when this class is initialized.
 */
package io.github.belrovik.dweaver.enchantment;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantments {
    public static final class_1887 D_RETURN = class_2378.method_10230(
            class_7923.field_41176,
            new class_2960("d_weaver", "dusk_return"),
            new DuskReturnEnchantment());

    public static final class_1887 SHOCK = class_2378.method_10230(
            class_7923.field_41176,
            new class_2960("d_weaver", "shock"),
            new ShockEnchantment());

    public static final class_1887 PARRY = class_2378.method_10230(
            class_7923.field_41176,
            new class_2960("d_weaver", "parry"),
            new ParryEnchantment());

    /**
     * The body is empty, but calling it still forces class initialization, which runs the
     * registrations above.
     */
    public static void registerEnchantments() {
    }
}
