// Stand-in for Minecraft 1.20.1 class_1890 (EnchantmentHelper).
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) { return stack.level(enchantment); }

    public static float method_8218(class_1799 stack, class_1310 group) {
        float bonus = 0;
        for (class_1887 enchantment : stack.method_7921()) {
            bonus += enchantment.attackDamage(stack.level(enchantment), group);
        }
        return bonus;
    }
}
