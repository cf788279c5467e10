package common.download.util.util.util.report;

import android.app.Activity;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.splash2.AttributionManager;

/**
 * Reports the user's stored attribution when the splash starts; nothing is sent while it is
 * still unknown (AttributionManager reports the first result itself).
 */
public final class AttributionReporter {
    private AttributionReporter() {
    }

    public static void showAttribution(Activity activity) {
        AttributionManager.AttributionType type = AttributionManager.INSTANCE.getAttributionType(activity);
        if (type == null) {
            return;
        }
        EventTrackerKt.logNameAndType("user_attribution", "splash", String.valueOf(type.getValue()));
    }
}
