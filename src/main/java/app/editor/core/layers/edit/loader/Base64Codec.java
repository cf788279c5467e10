package app.editor.core.layers.edit.loader;

/** The ids the layers editor's history hands out; cleared with the history. */
public final class Base64Codec {
    private static Base64Codec instance;
    public int nextId;

    public static synchronized Base64Codec getInstance() {
        if (instance == null) {
            instance = new Base64Codec();
        }
        return instance;
    }

    public void reset() {
        nextId = 0;
    }
}
