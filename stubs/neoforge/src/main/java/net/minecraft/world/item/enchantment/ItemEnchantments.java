// Stand-in for Minecraft 1.21.1 ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public final class ItemEnchantments {
  public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
  private final Map<Holder<Enchantment>, Integer> enchantments;

  private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = enchantments; }

  public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
  public Set<Holder<Enchantment>> keySet() { return Collections.unmodifiableSet(enchantments.keySet()); }
  public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return Collections.unmodifiableMap(enchantments).entrySet(); }
  public int size() { return enchantments.size(); }
  public boolean isEmpty() { return enchantments.isEmpty(); }
  public boolean equals(Object o) { return o instanceof ItemEnchantments other && other.enchantments.equals(enchantments); }
  public int hashCode() { return enchantments.hashCode(); }
  public String toString() {
    StringBuilder text = new StringBuilder("{");
    enchantments.forEach((e, level) -> text.append(text.length() > 1 ? ", " : "").append(e.getRegisteredName()).append(' ').append(level));
    return text.append('}').toString();
  }

  public static class Mutable {
    private final Map<Holder<Enchantment>, Integer> enchantments;

    public Mutable(ItemEnchantments enchantments) { this.enchantments = new LinkedHashMap<>(enchantments.enchantments); }

    public void set(Holder<Enchantment> enchantment, int level) {
      if (level <= 0) enchantments.remove(enchantment);
      else enchantments.put(enchantment, level);
    }
    public void upgrade(Holder<Enchantment> enchantment, int level) { if (level > 0) enchantments.merge(enchantment, level, Math::max); }
    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
    public ItemEnchantments toImmutable() { return enchantments.isEmpty() ? EMPTY : new ItemEnchantments(new LinkedHashMap<>(enchantments)); }
  }
}
