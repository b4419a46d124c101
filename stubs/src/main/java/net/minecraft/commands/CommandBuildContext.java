// Stand-in for Minecraft's CommandBuildContext: empty, the mod only passes it through.
package net.minecraft.commands;

public class CommandBuildContext {
}
