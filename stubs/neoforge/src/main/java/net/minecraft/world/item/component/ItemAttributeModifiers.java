// Stand-in for Minecraft 1.21.1 ItemAttributeModifiers: the values an item in the main hand adds to attributes.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(Map<Holder<Attribute>, Double> mainHand) {
  public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(Map.of());
}
