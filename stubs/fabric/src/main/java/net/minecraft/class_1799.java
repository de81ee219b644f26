// Stand-in for Minecraft 1.20.1 class_1799 (ItemStack).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    /**
     * No count is kept in this stub, so a stack is empty only with a null item, while Minecraft's
     * is also empty with air or a count of zero.
     */
    private final class_1792 item;
    final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }
    public boolean isEmpty() { return item == null; }
    public int maxUseTime() { return item == null ? 0 : item.method_7881(this); }
    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) { return item.method_7836(world, user, hand); }

    public int level(class_1887 enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public class_1799 enchant(class_1887 enchantment, int level) {
        enchantments.put(enchantment, level);
        return this;
    }

    @Override
    public String toString() { return item + (enchantments.isEmpty() ? "" : " " + enchantments); }
}
