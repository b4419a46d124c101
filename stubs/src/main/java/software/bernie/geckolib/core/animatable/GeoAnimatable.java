// Stand-in: GeckoLib's GeoAnimatable.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {
    void registerControllers(software.bernie.geckolib.core.animation.AnimatableManager.ControllerRegistrar controllers);
    software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache();
    double getTick(Object object);
}
