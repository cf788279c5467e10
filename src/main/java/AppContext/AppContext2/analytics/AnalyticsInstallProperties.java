package AppContext.AppContext2.analytics;

import app.cache.util.AppFacade;

/**
 * Install properties of the analytics module, read from the asset file "analytics.prop": the
 * media (ad network) an install came from ("T_MEDIA") and the attribution type that follows from
 * it when no install referrer decides.
 */
public final class AnalyticsInstallProperties {
    public static final String PROPERTIES_FILE = "analytics.prop";

    private AnalyticsInstallProperties() {
    }

    public static String getProperty(String key, String defValue) {
        return AppFacade.getAssetProperty(PROPERTIES_FILE, key, defValue);
    }

    /**
     * 0 (unnatural) when the install names a media source, 1 (natural) otherwise.
     */
    public static int getDefaultType() {
        String media = getProperty("T_MEDIA", "");
        return media == null || media.isEmpty() ? 1 : 0;
    }
}
