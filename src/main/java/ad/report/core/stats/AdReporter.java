package ad.report.core.stats;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Reports an ad shown at a placement: the scene, the app id of the ad and the ad type
 * ("S" splash, "I" interstitial, "R" rewarded, "N" native).
 */
public final class AdReporter {
    private AdReporter() {
    }

    public static void report(String scene, String appId, String adType) {
        EventTrackerKt.logNameAndType("ad_show_" + scene, adType, appId);
    }
}
