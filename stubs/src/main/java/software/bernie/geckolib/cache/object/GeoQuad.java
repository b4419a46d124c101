// Stand-in: GeckoLib's GeoQuad.
package software.bernie.geckolib.cache.object;

public record GeoQuad(GeoVertex[] vertices, org.joml.Vector3f normal) {}
