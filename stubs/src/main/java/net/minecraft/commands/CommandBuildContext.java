// Stand-in: Minecraft's CommandBuildContext.
package net.minecraft.commands;

public class CommandBuildContext {
}
