package app.editor.core.layers.edit.loader;

/** Sets up what the layers editor's history needs before its first step: its id source. */
public final class LayerHistoryInit {
    private LayerHistoryInit() {
    }

    public static void init() {
        LayerHistoryIdCounter.getInstance();
    }
}
