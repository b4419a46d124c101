// Stand-in for GeckoLib's GeoQuad: one face, four vertices and an outward normal.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoQuad(GeoVertex[] vertices, Vector3f normal) {}
