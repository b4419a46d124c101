/*
 * Exposes one WeightHandler through WEIGHT_CAPABILITY and saves or loads it by handing NBT
 * straight to the handler's own methods.
 */
package com.galvevik.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Attached to every player. Being serializable, the one-slot handler is saved and loaded with the
 * player.
 */
public class WeightCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The anonymous token subclass lets CapabilityManager read IWeightHandler as the type
     * argument.
     */
    public static final Capability<IWeightHandler> WEIGHT_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final WeightHandler handler = new WeightHandler();
    /**
     * Built once, so every lookup of this provider hands out the same holder around the same
     * handler.
     */
    private final LazyOptional<IWeightHandler> optional = LazyOptional.of(() -> handler);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored, and any other capability gets an empty optional.
        return cap == WEIGHT_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return handler.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        handler.deserializeNBT(tag);
    }

    public static class WeightHandler extends ItemStackHandler implements IWeightHandler {
        public WeightHandler() {
            // Exactly one slot, index 0, which the menu and the tests address directly.
            super(1);
        }
    }
}
