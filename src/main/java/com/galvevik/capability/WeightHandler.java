package com.galvevik.capability;

import net.minecraftforge.items.ItemStackHandler;

/**
 * The weight slot of one player: a single slot.
 */
public class WeightHandler extends ItemStackHandler implements IWeightHandler {
    public WeightHandler() {
        super(1);
    }
}
