package app.camera.ui.editor.panel;

/**
 * Static helper for clicks from TapItem hosts.
 */
public final class StringDecoder {

    /**
     * Takes no action for any host or position.
     */
    public static void onItemClick(TapItem sz, int srcId) {
    }
}
