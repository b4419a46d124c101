// Stand-in for brigadier's Suggestions: a plain list of completion strings.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    final List<String> list;

    public Suggestions(List<String> l) {
        list = l;
    }

    public List<String> getList() {
        return list;
    }
}
