package app.layout.node;

import app.camera.preview.EditorLayerElement;

/** The background as the edit history keeps it: its display element and the layer recorded with it, if any. */
public class BackgroundState {
    public EditorLayerElement display;
    public LayerRecord layer;

    public static BackgroundState load(EditorLayerElement display) {
        return loadPair(display, null);
    }

    public static BackgroundState loadPair(EditorLayerElement display, LayerRecord layer) {
        BackgroundState state = new BackgroundState();
        state.display = display;
        state.layer = layer;
        return state;
    }

    /** No background element. */
    public static BackgroundState loadDefault() {
        return new BackgroundState();
    }

    /** A copy whose element can change without touching this state. */
    public BackgroundState build() {
        return loadPair(display == null ? null : display.copy(), layer);
    }

    @Override
    public String toString() {
        return "{display=" + display + ";layer=" + layer + "}";
    }
}
