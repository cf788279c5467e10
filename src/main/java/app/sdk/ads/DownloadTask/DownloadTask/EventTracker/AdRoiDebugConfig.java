package app.sdk.ads.DownloadTask.DownloadTask.EventTracker;

/** Switches of the ad ROI statistics: their debug log is off, as the app's other debug logs are. */
public final class AdRoiDebugConfig {
    public static final boolean DEBUG = false;

    private AdRoiDebugConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
