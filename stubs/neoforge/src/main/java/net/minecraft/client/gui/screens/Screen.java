// Stand-in for Minecraft 1.21.1 Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public class Screen {
    public Screen(Component title) {}
}
