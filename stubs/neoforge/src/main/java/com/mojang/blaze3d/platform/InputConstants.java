// Stand-in for Minecraft 1.21.1 InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
  private InputConstants() {}

  public enum Type {
    KEYSYM, SCANCODE, MOUSE;

    public Key getOrCreate(int value) { return new Key(this, value); }
  }

  public record Key(Type getType, int getValue) {}
}
