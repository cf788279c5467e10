package app.render.resource.cache;

/**
 * The fragment shader texts of the texture presets. Like the other effects' shaders (app.cache2.Messages)
 * they are not in the tree, and none is written here: the getter has no text to hand, so the preset's
 * program is the engine's default and its path stops there.
 */
public final class ShaderSource {
    private ShaderSource() {
    }

    public static String format(float level) {
        return null;
    }
}
