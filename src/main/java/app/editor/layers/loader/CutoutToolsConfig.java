package app.editor.layers.loader;

/** What the cutout tools strip offers: the blend tool with the others (hasExtra). */
public final class CutoutToolsConfig {
    public static boolean hasExtra = true;

    private CutoutToolsConfig() {
    }
}
