// Stand-in for Minecraft 1.20.1 class_1269 (ActionResult).
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, field_5811, FAIL;

    public boolean accepted() { return this == SUCCESS || this == CONSUME; }
}
