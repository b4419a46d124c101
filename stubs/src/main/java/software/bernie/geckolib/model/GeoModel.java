// Stand-in: GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.*;

public abstract class GeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new HashMap<>();
    private BakedGeoModel last;

    private record Bone(String name, String parent, float[] pivot, float[] rotation, List<Cube> cubes) {}
    /**
     * Cube rotation, pivot, inflate and UV are not read, so every cube is axis-aligned with plain
     * 0 to 1 texture coordinates, unlike GeckoLib.
     */
    private record Cube(float[] origin, float[] size) {}

    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) { return last = BAKED.computeIfAbsent(location, this::load); }
    public Optional<GeoBone> getBone(String name) { return find(last == null ? List.of() : last.topLevelBones(), name); }

    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        return bones.stream().map(b -> b.getName().equals(name) ? Optional.of(b) : find(b.getChildBones(), name)).flatMap(Optional::stream).findFirst();
    }

    private BakedGeoModel load(ResourceLocation l) {
        // Reads from the classpath under /assets rather than through Minecraft's resource manager
        // as GeckoLib does.
        try (InputStream in = getClass().getResourceAsStream("/assets/" + l.m_135827_() + "/" + l.m_135815_())) {
            JsonElement json = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, "No model " + l), "UTF-8"))
                    .getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().get("bones");
            return new BakedGeoModel(bones(List.of(new Gson().fromJson(json, Bone[].class)), null));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static List<GeoBone> bones(List<Bone> all, String parent) {
        return all.stream().filter(b -> Objects.equals(b.parent, parent)).map(b -> new GeoBone(b.name, vec(b.pivot),
                vec(b.rotation).mul((float) Math.PI / 180), b.cubes == null ? List.of() : b.cubes.stream().map(GeoModel::cube).toList(),
                bones(all, b.name))).toList();
    }

    private static Vector3f vec(float[] v) { return v == null ? new Vector3f() : new Vector3f(v); }

    // Face d of axis a, counter-clockwise from outside.
    private static GeoCube cube(Cube c) {
        List<GeoQuad> quads = new ArrayList<>();
        for (int a = 0; a < 3; a++) for (int d = 0; d < 2; d++) {
            GeoVertex[] v = new GeoVertex[4];
            for (int i = 0; i < 4; i++) {
                int u = (i + 1) / 2 % 2, w = i / 2;
                v[i] = new GeoVertex(new Vector3f().setComponent(a, d).setComponent((a + 2 - d) % 3, u).setComponent((a + 1 + d) % 3, w)
                        .mul(vec(c.size)).add(vec(c.origin)).div(16), u, w);
            }
            quads.add(new GeoQuad(v, new Vector3f().setComponent(a, d * 2 - 1)));
        }
        return new GeoCube(quads);
    }
}
