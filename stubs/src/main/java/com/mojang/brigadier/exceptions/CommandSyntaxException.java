// Stand-in: brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message here; brigadier's constructor takes an exception type and a Message.
     */
    public CommandSyntaxException(String m) { super(m); }
}
