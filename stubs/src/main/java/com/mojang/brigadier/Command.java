// Stand-in for brigadier's Command: the action run when a command's last node is reached.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface Command<S> {
    int run(CommandContext<S> c) throws CommandSyntaxException;
}
