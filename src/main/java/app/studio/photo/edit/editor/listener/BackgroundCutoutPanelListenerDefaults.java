package app.studio.photo.edit.editor.listener;

/** What a background cutout listener does by default: a page change moves nothing. */
public final class BackgroundCutoutPanelListenerDefaults {
    private BackgroundCutoutPanelListenerDefaults() {
    }

    public static void onPageChanged(BackgroundCutoutPanelListener listener, int page) {
    }
}
