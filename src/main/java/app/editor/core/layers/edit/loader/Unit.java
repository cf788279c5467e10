package app.editor.core.layers.edit.loader;

/** Sets up what the layers editor's history needs before its first step: its id source. */
public final class Unit {
    private Unit() {
    }

    public static void init() {
        Base64Codec.getInstance();
    }
}
