// Stand-in: Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf buf = Unpooled.buffer();

    public int readInt() { return buf.readInt(); }
    public FriendlyByteBuf writeInt(int value) { buf.writeInt(value); return this; }

    /**
     * Four-byte length here; Minecraft prefixes strings with a VarInt and caps their length.
     */
    public String m_130277_() { return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(); }

    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    // Each entry is its key, a type (0 int, 1 string, 2 compound) and its value; an empty key ends the tag.
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        tag.map.forEach((key, value) -> {
            m_130070_(key);
            if (value instanceof Integer i) writeInt(0).writeInt(i);
            else if (value instanceof String s) writeInt(1).m_130070_(s);
            else writeInt(2).m_130079_((CompoundTag) value);
        });
        return m_130070_("");
    }

    public CompoundTag m_130260_() {
        CompoundTag tag = new CompoundTag();
        for (String key = m_130277_(); !key.isEmpty(); key = m_130277_()) {
            int type = readInt();
            tag.map.put(key, type == 0 ? (Object) readInt() : type == 1 ? m_130277_() : m_130260_());
        }
        return tag;
    }

    /**
     * Sends the whole saved tag, unlike Minecraft's item id, count and tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) { return m_130079_(stack.m_41739_(new CompoundTag())); }
    public ItemStack m_130267_() { return ItemStack.m_41712_(m_130260_()); }
}
