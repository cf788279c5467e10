package app.ui.adkit.format.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Page-exit events of the kit's pages: the page, source, category, action, time and ids, and the status. */
public final class PageExitLogger {
    private PageExitLogger() {
    }

    public static void logPageExit(String page, String source, String category, String action, String url,
                                   String type, String time, String categoryId, String status) {
        EventTrackerKt.logPositionShort(page, source, category, action, url, type, time, categoryId, status);
    }

    public static void logPageExitResult(String page, String source, String category, String action, String url,
                                         String type, String time, String categoryId, String status, String result) {
        EventTrackerKt.logPositionPartial(page, source, category, action, url, type, time, categoryId, status, result, null);
    }
}
