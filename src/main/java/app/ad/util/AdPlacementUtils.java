package app.ad.util;

import ad.flow.nativead.sdk.core.crypto.AdCache;

/**
 * Names of the numbered ad placements and their ad units.
 */
public final class AdPlacementUtils {
    private AdPlacementUtils() {
    }

    /** The placement name of ad id {@code id}, e.g. "ad_39". */
    public static String getPlacementName(int id) {
        return "ad_" + id;
    }

    /** The ad unit that serves placement {@code id}. */
    public static String getAdUnitId(int id) {
        return AdCache.getInstance().getUnitId(getPlacementName(id));
    }

    /** The card style of placement {@code id}, as configured; the default card (0) unless set. */
    public static int getStyle(int id) {
        return app.cache7.CacheSync.getInt(getPlacementName(id) + "_style", 0);
    }
}
