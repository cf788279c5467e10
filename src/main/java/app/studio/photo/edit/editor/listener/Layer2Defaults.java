package app.studio.photo.edit.editor.listener;

/** What a background cutout listener does by default: a page change moves nothing. */
public final class Layer2Defaults {
    private Layer2Defaults() {
    }

    public static void onPageChanged(BackgroundCutoutPanelListener listener, int page) {
    }
}
