package app.core.module.editor.report;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Ad position events of the module editor: name, source, category, positions, url and type. */
public final class EditorAdPositionLogger {
    private EditorAdPositionLogger() {
    }

    public static void logEvent(String name, String fromSource, String category, String fromPosition,
                                String toPosition, String url, String type) {
        EventTrackerKt.logPositionShort(name, fromSource, category, fromPosition, toPosition, url, type, null, null);
    }
}
