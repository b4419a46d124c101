// Stand-in for brigadier's CommandSyntaxException: a checked error with a message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String m) {
        super(m);
    }
}
