// Stand-in for Minecraft 1.20.1 class_1890 (EnchantmentHelper).
package net.minecraft;

import java.util.Map;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) { return stack.level(enchantment); }

    public static float method_8218(class_1799 stack, class_1310 group) {
        float bonus = 0;
        for (Map.Entry<class_1887, Integer> entry : stack.enchantments.entrySet()) {
            bonus += entry.getKey().attackDamage(entry.getValue(), group);
        }
        return bonus;
    }
}
