// Stand-in for Minecraft 1.20.1 class_1887 (Enchantment).
package net.minecraft;

public abstract class class_1887 {
    /**
     * Rarity, target and slots are dropped in this stub, while Minecraft's enchantment keeps them.
     */
    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slots) { }

    public abstract int method_8183();
    public abstract boolean method_8192(class_1799 stack);

    public float attackDamage(int level, class_1310 group) { return 0; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41176.getId(this)); }

    public enum class_1888 { field_9088 }
}
