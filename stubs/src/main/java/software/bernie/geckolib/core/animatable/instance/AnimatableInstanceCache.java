// Stand-in for GeckoLib's AnimatableInstanceCache: empty, no animation state is kept.
package software.bernie.geckolib.core.animatable.instance;

public class AnimatableInstanceCache {}
