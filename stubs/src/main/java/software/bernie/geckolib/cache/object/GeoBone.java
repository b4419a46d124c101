// Stand-in for GeckoLib's GeoBone: a named pivot (pixels) and rotation (radians) with cubes and child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final float pivotX, pivotY, pivotZ;
    private float rotX, rotY, rotZ;
    private final List<GeoCube> cubes = new ArrayList<>();
    private final List<GeoBone> children = new ArrayList<>();

    public GeoBone(GeoBone parent, String name, float pivotX, float pivotY, float pivotZ) {
        this.parent = parent;
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    public GeoBone getParent() { return parent; }
    public String getName() { return name; }
    public boolean isHidden() { return false; }
    public float getPivotX() { return pivotX; }
    public float getPivotY() { return pivotY; }
    public float getPivotZ() { return pivotZ; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float r) { rotX = r; }
    public void setRotY(float r) { rotY = r; }
    public void setRotZ(float r) { rotZ = r; }
    public float getScaleX() { return 1; }
    public float getScaleY() { return 1; }
    public float getScaleZ() { return 1; }
    public List<GeoCube> getCubes() { return cubes; }
    public List<GeoBone> getChildBones() { return children; }
}
