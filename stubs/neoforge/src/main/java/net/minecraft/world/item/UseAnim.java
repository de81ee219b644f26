// Stand-in for Minecraft 1.21.1 UseAnim.
package net.minecraft.world.item;

public enum UseAnim { NONE, BLOCK, CROSSBOW }
