// Stand-in for GeckoLib's BakedGeoModel: the bone tree of a loaded geo file.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {}
