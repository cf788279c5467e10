package app.editor.core.layers.edit.loader;

/** The ids the layers editor's history hands out; cleared with the history. */
public final class LayerHistoryIdCounter {
    private static LayerHistoryIdCounter instance;
    public int nextId;

    public static synchronized LayerHistoryIdCounter getInstance() {
        if (instance == null) {
            instance = new LayerHistoryIdCounter();
        }
        return instance;
    }

    public void reset() {
        nextId = 0;
    }
}
