package app.core.module.ui.cutout.callback;

/** The panel's state changes a callback does not handle itself. */
public final class StickerPanelCallbackDefaults {
    private StickerPanelCallbackDefaults() {
    }

    /** A state change of the panel: nothing more to do for it here. */
    public static void onStateChanged(StickerPanelCallback callback, int state) {
    }
}
