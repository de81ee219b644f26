// Stand-in for Minecraft 1.21.1 Component (no translations).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) { return new Text(text); }
    static Component translatable(String key) { return new Text(key); }

    record Text(String getString) implements Component {}
}
