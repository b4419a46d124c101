// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final Key f_46133_ = new Key("keepInventory");
    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) { return values.getOrDefault(key, false); }
    public void set(Key key, boolean value) { values.put(key, value); }

    public record Key(String name) {}
}
