// Stand-in for GeckoLib's AnimatableManager: empty, no animation controllers.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {}
}
