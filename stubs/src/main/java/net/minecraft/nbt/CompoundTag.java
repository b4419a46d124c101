// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    public final Map<String, Object> map = new LinkedHashMap<>();

    public int m_128451_(String key) { return map.get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { map.put(key, value); }
    public boolean m_128441_(String key) { return map.containsKey(key); }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { map.put(key, value); }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128365_(String key, CompoundTag value) { map.put(key, value); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        map.forEach((k, v) -> copy.map.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
        return copy;
    }

    /**
     * Prints the backing map, not Minecraft's SNBT text.
     */
    @Override public String toString() { return map.toString(); }
}
