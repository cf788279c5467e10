package ad.bidding.mediation.ad;

import android.content.Context;

import app.cache7.CacheSync;

/**
 * A placement's ad size as the bidding events report it: the cloud settings' "ad_<id>_width" and
 * "ad_<id>_height", else the screen's width and no height.
 */
public final class PlacementAdSize {
    private PlacementAdSize() {
    }

    public static int resolveWidth(Context context, int placementId) {
        return CacheSync.getInt("ad_" + placementId + "_width", context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int resolveHeight(Context context, int placementId) {
        return CacheSync.getInt("ad_" + placementId + "_height", 0);
    }
}
