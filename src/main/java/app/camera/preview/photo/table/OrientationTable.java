package app.camera.preview.photo.table;

import java.util.HashMap;
import java.util.Map;

/** The preview quad (x, y of a triangle strip over the whole target), its texture coordinates, and a layer's angle for each device orientation. */
public final class OrientationTable {
    public static final float[] VERTEX_COORDS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    public static final Map<Integer, Integer> ANGLES = new HashMap<>();

    static {
        ANGLES.put(0, 0);
        ANGLES.put(90, 90);
        ANGLES.put(180, 180);
        ANGLES.put(270, 270);
    }

    private OrientationTable() {
    }
}
