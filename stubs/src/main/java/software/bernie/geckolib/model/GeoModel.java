// Stand-in for GeckoLib's GeoModel: bakes plain Bedrock geo JSON from the class path with Gson.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();
    private BakedGeoModel last;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) { return last = BAKED.computeIfAbsent(location, this::load); }

    public Optional<GeoBone> getBone(String name) { return last == null ? Optional.empty() : find(last.topLevelBones(), name); }

    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone b : bones) {
            Optional<GeoBone> f = b.getName().equals(name) ? Optional.of(b) : find(b.getChildBones(), name);
            if (f.isPresent()) return f;
        }
        return Optional.empty();
    }

    private BakedGeoModel load(ResourceLocation l) {
        InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + l.m_135827_() + "/" + l.m_135815_());
        if (in == null) throw new IllegalArgumentException("Unable to find model " + l);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BakedGeoModel(bones(JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("minecraft:geometry")
                    .get(0).getAsJsonObject().getAsJsonArray("bones"), null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<GeoBone> bones(JsonArray all, GeoBone parent) {
        List<GeoBone> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (!Objects.equals(o.has("parent") ? o.get("parent").getAsString() : null, parent == null ? null : parent.getName())) continue;
            float[] p = vec(o, "pivot"), r = vec(o, "rotation");
            GeoBone b = new GeoBone(parent, o.get("name").getAsString(), p[0], p[1], p[2]);
            b.setRotX((float) Math.toRadians(r[0]));
            b.setRotY((float) Math.toRadians(r[1]));
            b.setRotZ((float) Math.toRadians(r[2]));
            if (o.has("cubes")) for (JsonElement c : o.getAsJsonArray("cubes")) b.getCubes().add(cube(vec(c.getAsJsonObject(), "origin"), vec(c.getAsJsonObject(), "size")));
            b.getChildBones().addAll(bones(all, b));
            list.add(b);
        }
        return list;
    }

    private static float[] vec(JsonObject o, String key) {
        float[] v = new float[3];
        if (o.has(key)) for (int i = 0; i < 3; i++) v[i] = o.getAsJsonArray(key).get(i).getAsFloat();
        return v;
    }

    // Face d of axis a: at origin (d=0) or origin+size (d=1), wound counter-clockwise seen from outside.
    private static GeoCube cube(float[] origin, float[] size) {
        List<GeoQuad> quads = new ArrayList<>();
        for (int a = 0; a < 3; a++) for (int d = 0; d < 2; d++) {
            GeoVertex[] v = new GeoVertex[4];
            for (int i = 0; i < 4; i++) {
                int u = (i + 1) / 2 % 2, w = i / 2;
                if (d == 0) { int t = u; u = w; w = t; }
                int[] k = {d, u, w};
                float[] p = new float[3];
                for (int j = 0; j < 3; j++) p[(a + j) % 3] = (origin[(a + j) % 3] + k[j] * size[(a + j) % 3]) / 16;
                v[i] = new GeoVertex(new Vector3f(p), u, w);
            }
            quads.add(new GeoQuad(v, new Vector3f().setComponent(a, d * 2 - 1)));
        }
        return new GeoCube(quads);
    }
}
