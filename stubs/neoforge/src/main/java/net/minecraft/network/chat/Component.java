// Stand-in for Minecraft 1.21.1 Component.
package net.minecraft.network.chat;

public interface Component {
  String getString();

  static Component literal(String text) { return new Text(text, false); }
  static Component translatable(String key) { return new Text(key, true); }

  record Text(String text, boolean translatable) implements Component {
    public String getString() { return text; }
    public String toString() { return translatable ? "translation{key='" + text + "'}" : text; }
  }
}
