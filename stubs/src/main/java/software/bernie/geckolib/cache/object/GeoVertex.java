// Stand-in: GeckoLib's GeoVertex.
package software.bernie.geckolib.cache.object;

public record GeoVertex(org.joml.Vector3f position, float texU, float texV) {}
