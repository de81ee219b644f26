// Stand-in for Minecraft 1.20.1 class_239 (HitResult).
package net.minecraft;

public class class_239 {
    private final class_243 pos;
    private final class_240 type;

    /**
     * Built directly in this stub, while Minecraft's hit result is abstract and a block hit has
     * its own subclass.
     */
    public class_239(class_243 pos, class_240 type) {
        this.pos = pos;
        this.type = type;
    }

    public class_243 method_17784() { return pos; }
    public class_240 method_17783() { return type; }

    public enum class_240 { field_1333, BLOCK, ENTITY }
}
