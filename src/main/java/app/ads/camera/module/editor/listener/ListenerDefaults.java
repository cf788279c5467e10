package app.ads.camera.module.editor.listener;

/** What a panel listener does on close and apply when it does nothing of its own there. */
public final class ListenerDefaults {
    private ListenerDefaults() {
    }

    public static void close(LayerListener listener) {
    }

    public static void apply(LayerListener listener) {
    }
}
