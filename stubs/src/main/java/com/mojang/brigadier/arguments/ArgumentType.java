// Stand-in for brigadier's ArgumentType: turns one command word into a value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String w) throws CommandSyntaxException;
}
