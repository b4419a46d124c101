/*
 * A GeckoLib GeoModel that returns fixed model and texture locations in the "galvevik" namespace,
 * built once from the paths given to the constructor, and null for animation. The nested Dummy
 * type fills the model's generic bound. The resource getters ignore their argument, so callers may
 * pass null.
 */
package com.galvevik.client.renderer;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;

public class WeightGeoModel extends GeoModel<WeightGeoModel.Dummy> {
    private final ResourceLocation modelResource;
    private final ResourceLocation textureResource;

    public WeightGeoModel(String modelPath, String texturePath) {
        this.modelResource = new ResourceLocation("galvevik", modelPath);
        this.textureResource = new ResourceLocation("galvevik", texturePath);
    }

    @Override
    public ResourceLocation getModelResource(Dummy animatable) {
        return modelResource;
    }

    @Override
    public ResourceLocation getTextureResource(Dummy animatable) {
        return textureResource;
    }

    @Override
    public ResourceLocation getAnimationResource(Dummy animatable) {
        // Null here means no animation resource is supplied, whatever animatable is passed.
        return null;
    }

    /**
     * Dummy registers no controllers, returns a null instance cache and reports tick 0, so it
     * holds no animation state.
     */
    public static class Dummy implements GeoAnimatable {
        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

        @Override
        public AnimatableInstanceCache getAnimatableInstanceCache() {
            return null;
        }

        @Override
        public double getTick(Object o) {
            return 0;
        }
    }
}
