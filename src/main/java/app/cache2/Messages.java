package app.cache2;

/**
 * The fragment shader texts and shader names of the GL effects. They are not in the tree (the app keeps them
 * hidden), and none is written here: each getter has no text to hand, so an effect's program is
 * not built and its path stops there.
 */
public final class Messages {
    private Messages() {
    }

    public static String getBloomShader() {
        return null;
    }

    public static String getPostShader() {
        return null;
    }

    public static String getBlurShader() {
        return null;
    }

    public static String getSigmaShader() {
        return null;
    }

    public static String getName(int samples) {
        return null;
    }

    public static String getName() {
        return null;
    }

    public static String getText() {
        return null;
    }

    public static String getBloomName() {
        return null;
    }

    public static String getShader(float textureScale) {
        return null;
    }

    public static String getColorControlShader() {
        return null;
    }

    public static String getCutoutShader() {
        return null;
    }

    public static String getColorFilterShader() {
        return null;
    }

    public static String getAdShader(float opacity) {
        return null;
    }

    public static String getLayerShader() {
        return null;
    }
}
