// Stand-in for Minecraft 1.21.1 CreativeModeTab (NeoForge's builder): the items it shows (no title or icon drawn).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final BiConsumer<Object, Output> generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(BiConsumer<Object, Output> generator) { this.generator = generator; }

    public static Builder builder() { return new Builder(); }
    public List<ItemStack> getDisplayItems() { return displayItems; }
    public void buildContents() {
        displayItems.clear();
        // Passes null display parameters and keeps duplicates, where the game throws on a stack
        // added twice.
        generator.accept(null, displayItems::add);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private BiConsumer<Object, Output> generator;

        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(BiConsumer<Object, Output> generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(generator); }
    }
}
