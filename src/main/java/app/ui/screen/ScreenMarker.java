package app.ui.screen;

/**
 * doesn't have any method, use to mark any class is screen
 */
public interface ScreenMarker {

    /** Closes what the screen shows; a plain marker has nothing to close. */
    default void close() {
    }


    /** The watermark kinds the cutout edit page tells apart on a tap. */
    app.shadow.ui.adapter.WatermarkDataType CUSTOM_IMAGE = app.shadow.ui.adapter.WatermarkDataType.CUSTOM_IMAGE;
    app.shadow.ui.adapter.WatermarkDataType OFFICIAL = app.shadow.ui.adapter.WatermarkDataType.OFFICIAL;

    /** The cutout editor's edit view: its screen host, picker, layer strip listener and view; a plain marker has none. */
    default void setScreenHost(app.ads.camera.module.editor.component.EditorScreenHost host) {
    }

    default void attach(app.ads.camera.module.editor.cutout.picker.ForegroundFetcher picker) {
    }

    default void setListener(app.ads.camera.module.editor.listener.LayerAdapter listener) {
    }

    default android.view.View getView(android.view.LayoutInflater inflater) {
        return null;
    }

    /** Ids (as strings) of locked entries unlocked for this run by a rewarded ad. */
    final class Screen {
        public static final java.util.Set<String> UNLOCKED = new java.util.HashSet<>();

        public static boolean contains(String id) {
            return UNLOCKED.contains(id);
        }
    }
}
