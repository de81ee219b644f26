// Stand-in for Minecraft 1.21.1 Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public class Slot {
    private final Runnable changed;
    /**
     * The stack is kept in the slot itself, while Minecraft's Slot reads and writes it in its
     * container.
     */
    private ItemStack item = ItemStack.EMPTY;

    public Slot(Runnable changed) { this.changed = changed; }

    public ItemStack getItem() { return item; }
    public void set(ItemStack stack) { item = stack; changed.run(); }
}
