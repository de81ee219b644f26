// Stand-in for Minecraft 1.21.1 ItemAttributeModifiers: what a main-hand item adds to attributes.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(Map<Holder<Attribute>, Double> mainHand) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(Map.of());
}
