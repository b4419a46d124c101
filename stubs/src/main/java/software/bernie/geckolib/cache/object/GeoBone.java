// Stand-in: GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;

import java.util.List;
import org.joml.Vector3f;

public record GeoBone(String getName, Vector3f pivot, Vector3f rot, List<GeoCube> getCubes, List<GeoBone> getChildBones) {
    /**
     * Never hidden and always scale 1 below, unlike GeckoLib, where both can change.
     */
    public boolean isHidden() { return false; }
    public float getPivotX() { return pivot.x; }
    public float getPivotY() { return pivot.y; }
    public float getPivotZ() { return pivot.z; }
    public float getRotX() { return rot.x; }
    public float getRotY() { return rot.y; }
    public float getRotZ() { return rot.z; }
    public void setRotX(float r) { rot.x = r; }
    public void setRotY(float r) { rot.y = r; }
    public void setRotZ(float r) { rot.z = r; }
    public float getScaleX() { return 1; }
    public float getScaleY() { return 1; }
    public float getScaleZ() { return 1; }
}
