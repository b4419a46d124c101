// Stand-in for GeckoLib's GeoCube: a box as six quads.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record GeoCube(List<GeoQuad> quads) {}
