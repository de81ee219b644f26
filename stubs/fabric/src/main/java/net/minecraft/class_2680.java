// Stand-in for Minecraft 1.20.1 class_2680 (BlockState).
package net.minecraft;

public record class_2680(String name) {
    public static final class_2680 AIR = new class_2680("air"), STONE = new class_2680("stone"), OAK_LOG = new class_2680("oak_log"),
            DIRT = new class_2680("dirt");

    public boolean method_26164(class_6862 tag) { return tag.members().contains(this); }
    /**
     * Minecraft also counts cave and void air.
     */
    public boolean method_26215() { return this == AIR; }
}
