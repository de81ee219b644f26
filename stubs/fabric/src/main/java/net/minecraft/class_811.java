// Stand-in for Minecraft 1.20.1 class_811 (ModelTransformationMode).
package net.minecraft;

public enum class_811 { FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND }
