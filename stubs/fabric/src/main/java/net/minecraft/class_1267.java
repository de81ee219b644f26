// Stand-in for Minecraft 1.20.1 class_1267 (Difficulty).
package net.minecraft;

public enum class_1267 { NORMAL, field_5807 }
