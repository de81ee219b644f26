// Stand-in for Minecraft 1.20.1 class_1792 (Item).
package net.minecraft;

public class class_1792 {
    /**
     * Settings are ignored in this stub, while Minecraft's item takes its stack size, durability
     * and food from them.
     */
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    public int method_7881(class_1799 stack) { return 0; }
    public boolean method_7856(class_2680 state) { return false; }
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0F; }
    public boolean method_7870(class_1799 stack) { return false; }

    public double attributeBonus(class_1320 attribute) { return 0; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 { }
}
