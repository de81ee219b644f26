// Stand-in for Minecraft 1.21.1 InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { MOUSE }
}
