// Stand-in for Minecraft 1.21.1 AttributeInstance: the base value of one attribute on one entity.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class AttributeInstance {
  private double baseValue;

  public AttributeInstance(Holder<Attribute> attribute) { baseValue = attribute.value().defaultValue(); }

  public double getBaseValue() { return baseValue; }
  public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
}
