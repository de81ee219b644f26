// Stand-in for Minecraft 1.21.1 AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot getSlot(int index) { return slots.get(index); }
}
