// Stand-in: Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextId;
    private int id = ++nextId;
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capsValid = true;
    public double x, y, z;
    private float yRot, xRot;
    public boolean crouching;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public boolean m_6047_() { return crouching; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float rot) { yRot = rot; }
    public void m_146926_(float rot) { xRot = rot; }

    // Invalidated capabilities (a removed entity's) are not handed out until revive().
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capsValid ? capabilities.values() : List.<ICapabilityProvider>of()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capsValid = false; }
    public void revive() { capsValid = true; }

    // Saving writes the serializable capabilities under "ForgeCaps"; loading reads them back.
    public CompoundTag m_20240_(CompoundTag out) {
        // Only capabilities are saved here; Minecraft also writes position, motion, rotation and
        // other entity state.
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, p) -> { if (p instanceof ICapabilitySerializable<?> s) caps.m_128365_(key.toString(), (CompoundTag) s.serializeNBT()); });
        out.m_128365_("ForgeCaps", caps);
        return out;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag in) {
        CompoundTag caps = in.m_128469_("ForgeCaps");
        // Missing entries reach deserializeNBT as empty tags here; Forge skips capabilities whose
        // key is absent.
        capabilities.forEach((key, p) -> { if (p instanceof ICapabilitySerializable s) s.deserializeNBT(caps.m_128469_(key.toString())); });
    }
}
