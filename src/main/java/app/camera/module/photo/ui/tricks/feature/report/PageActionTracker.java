package app.camera.module.photo.ui.tricks.feature.report;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Reports what the user does on a trick's preview page, under the trick's type.
 */
public final class PageActionTracker {
    public static final String PAGE = "fun_list_page";

    public String type = "";

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getType() {
        return type;
    }

    public void reportBackClick(String extra) {
        report("back", extra);
    }

    public void reportStartClick(String extra) {
        report("start", extra);
    }

    public void reportBackPressed(String extra) {
        report("system_back", extra);
    }

    public void reportHomePressed(String extra) {
        report("home", extra);
    }

    private void report(String action, String extra) {
        EventTrackerKt.logEventWithText(PAGE, type, action, extra, null);
    }
}
