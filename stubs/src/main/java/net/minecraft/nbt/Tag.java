// Stand-in for Minecraft's NBT Tag type.
package net.minecraft.nbt;

public interface Tag {}
