// Stand-in for Minecraft 1.21.1 InventoryMenu.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {}
