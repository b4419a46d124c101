/*
 * Names the capability type used for the player weight store, adding nothing to
 * IItemHandlerModifiable.
 */
package com.galvevik.capability;

import net.minecraftforge.items.IItemHandlerModifiable;

public interface IWeightHandler extends IItemHandlerModifiable {
}
