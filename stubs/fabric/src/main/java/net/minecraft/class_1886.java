// Stand-in for Minecraft 1.20.1 class_1886 (EnchantmentTarget).
package net.minecraft;

public enum class_1886 { field_9069 }
