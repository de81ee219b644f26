// Stand-in for Minecraft 1.20.1 class_2960 (Identifier).
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * A string with no colon throws in this stub, while Minecraft's identifier parsing defaults
     * the namespace to minecraft and checks the characters.
     */
    public static class_2960 of(String id) { return new class_2960(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
