// Stand-in: GeckoLib's GeoCube.
package software.bernie.geckolib.cache.object;

public record GeoCube(java.util.List<GeoQuad> quads) {}
