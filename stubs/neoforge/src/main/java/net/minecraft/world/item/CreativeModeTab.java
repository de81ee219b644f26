// Stand-in for Minecraft 1.21.1 CreativeModeTab (NeoForge's builder).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private final Builder builder;
  private final List<ItemStack> displayItems = new ArrayList<>();

  private CreativeModeTab(Builder builder) { this.builder = builder; }

  public static Builder builder() { return new Builder(); }
  public Component getDisplayName() { return builder.title; }
  public List<ItemStack> getDisplayItems() { return displayItems; }
  public void buildContents() {
    displayItems.clear();
    builder.displayItems.accept(new ItemDisplayParameters(), displayItems::add);
  }

  public record ItemDisplayParameters() {}

  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  public interface Output {
    void accept(ItemStack stack);

    default void accept(ItemLike item) { accept(new ItemStack(item)); }
  }

  public static class Builder {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;

    public Builder title(Component title) { this.title = title; return this; }
    public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public Builder displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }
    public CreativeModeTab build() { return new CreativeModeTab(this); }
  }
}
