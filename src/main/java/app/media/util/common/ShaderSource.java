package app.media.util.common;

/**
 * The fragment shader texts of the media filters. Like the other effects' shaders (app.cache2.Messages)
 * they are not in the tree, and none is written here: each getter has no text to hand, so the
 * filter's program is not built and its path stops there.
 */
public final class ShaderSource {
    private ShaderSource() {
    }

    public static String plainShader() {
        return null;
    }

    public static String blendShader(float strength) {
        return null;
    }
}
