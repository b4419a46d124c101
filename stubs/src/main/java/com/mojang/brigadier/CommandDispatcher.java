// Stand-in: brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    public interface Command<S> {
        int run(CommandContext<S> c) throws CommandSyntaxException;
    }

    final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> b) { root.then(b); }

    /**
     * Splits on single spaces and takes the first child that matches or parses; brigadier reads
     * quoted strings and prefers a matching literal.
     */
    public int execute(String in, S s) throws CommandSyntaxException {
        var c = new CommandContext<>(s);
        var n = root;
        for (var w : in.split(" ", -1)) n = next(n, w, c);
        if (n.cmd == null) throw new CommandSyntaxException("Incomplete command");
        return n.cmd.run(c);
    }

    /**
     * Returns a plain list, not brigadier's future of Suggestions.
     */
    public List<String> suggest(String in, S s) {
        var w = in.split(" ", -1);
        var last = w[w.length - 1];
        var c = new CommandContext<>(s);
        var n = root;
        List<String> r = new ArrayList<>();
        try {
            for (int i = 0; i < w.length - 1; i++) n = next(n, w[i], c);
            for (var x : n.kids)
                if (x.req.test(s)) {
                    if (x.sug != null) r.addAll(x.sug.getSuggestions(c, last));
                    else if (x.type == null && x.name.startsWith(last)) r.add(x.name);
                }
        } catch (CommandSyntaxException e) {
        }
        return r;
    }

    ArgumentBuilder<S> next(ArgumentBuilder<S> n, String w, CommandContext<S> c) throws CommandSyntaxException {
        var e = new CommandSyntaxException("Unknown command");
        for (var x : n.kids) {
            if (!x.req.test(c.getSource()) || x.type == null && !x.name.equals(w)) continue;
            try {
                if (x.type != null) c.args.put(x.name, x.type.parse(w));
                return x;
            } catch (CommandSyntaxException y) {
                e = y;
            }
        }
        throw e;
    }
}
