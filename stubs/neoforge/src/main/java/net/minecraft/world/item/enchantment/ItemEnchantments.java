// Stand-in for Minecraft 1.21.1 ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public Set<Holder<Enchantment>> keySet() { return Collections.unmodifiableSet(enchantments.keySet()); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments enchantments) { this.enchantments = new LinkedHashMap<>(enchantments.enchantments); }

        /**
         * Levels stay uncapped here, in set and upgrade alike; Minecraft clamps them to 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) { if (level > 0) enchantments.put(enchantment, level); else enchantments.remove(enchantment); }
        public void upgrade(Holder<Enchantment> enchantment, int level) { if (level > 0) enchantments.merge(enchantment, level, Math::max); }
        public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
        public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(enchantments)); }
    }
}
