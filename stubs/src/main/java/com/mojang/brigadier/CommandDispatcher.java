// Stand-in for brigadier's CommandDispatcher: walks a tree of literal and argument nodes over space-separated words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    public final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> b) {
        root.then(b);
        return b;
    }

    public int execute(String in, S s) throws CommandSyntaxException {
        String[] w = in.split(" ", -1);
        CommandContext<S> c = new CommandContext<>(s);
        ArgumentBuilder<S, ?> n = walk(w, w.length, c);
        if (n.cmd == null) throw new CommandSyntaxException("Incomplete command");
        return n.cmd.run(c);
    }

    public List<String> suggest(String in, S s) {
        String[] w = in.split(" ", -1);
        String last = w[w.length - 1];
        CommandContext<S> c = new CommandContext<>(s);
        List<String> r = new ArrayList<>();
        try {
            for (ArgumentBuilder<S, ?> x : walk(w, w.length - 1, c).kids)
                if (x.req.test(s)) {
                    if (x.sug != null) r.addAll(x.sug.getSuggestions(c, new SuggestionsBuilder(last)).join().getList());
                    else if (x.type == null && x.name.startsWith(last)) r.add(x.name);
                }
        } catch (CommandSyntaxException e) {
        }
        return r;
    }

    ArgumentBuilder<S, ?> walk(String[] w, int k, CommandContext<S> c) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> n = root;
        for (int i = 0; i < k; i++) n = next(n, w[i], c);
        return n;
    }

    ArgumentBuilder<S, ?> next(ArgumentBuilder<S, ?> n, String w, CommandContext<S> c) throws CommandSyntaxException {
        CommandSyntaxException e = new CommandSyntaxException("Unknown command");
        for (ArgumentBuilder<S, ?> x : n.kids)
            if (x.req.test(c.getSource())) {
                if (x.type == null) {
                    if (x.name.equals(w)) return x;
                } else try {
                    c.args.put(x.name, x.type.parse(w));
                    return x;
                } catch (CommandSyntaxException y) {
                    e = y;
                }
            }
        throw e;
    }
}
