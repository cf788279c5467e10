package app.camera.core.edit.gesture.support;

/** The doodle's one-dp size in picture pixels, as the doodle view last set it. */
public final class ImageUtil {
    public static float size = 1f;

    private ImageUtil() {
    }

    public static void setSize(float size) {
        ImageUtil.size = size;
    }
}
