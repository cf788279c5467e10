package app.camera.ui.editor.panel;

/**
 * Static helper for clicks from TrackerPanelHost hosts.
 */
public final class TrackerPanelClickHandler {

    /**
     * Takes no action for any host or position.
     */
    public static void onItemClick(TrackerPanelHost sz, int srcId) {
    }
}
