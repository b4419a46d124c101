// Stand-in: GeckoLib's BakedGeoModel.
package software.bernie.geckolib.cache.object;

public record BakedGeoModel(java.util.List<GeoBone> topLevelBones) {}
