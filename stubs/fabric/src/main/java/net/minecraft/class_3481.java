// Stand-in for Minecraft 1.20.1 class_3481 (BlockTags).
package net.minecraft;

public class class_3481 {
    /**
     * One block each, unlike vanilla's tags.
     */
    public static final class_6862 field_33713 = class_6862.of("mineable/axe", class_2680.OAK_LOG);
    public static final class_6862 field_33715 = class_6862.of("mineable/pickaxe", class_2680.STONE);
    public static final class_6862 field_33716 = class_6862.of("mineable/shovel", class_2680.DIRT);
}
