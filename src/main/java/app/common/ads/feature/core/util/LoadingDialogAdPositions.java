package app.common.ads.feature.core.util;

import android.content.Context;

import ads.cache.RuleConfigManager;
import app.ad.util.AdPlacementUtils;

/** The interstitial positions of the loading dialog: a position's placement, and whether it may run. */
public final class LoadingDialogAdPositions {
    private LoadingDialogAdPositions() {
    }

    public static String getPlacement(int position) {
        return AdPlacementUtils.getPlacementName(position);
    }

    /** The placement rules allow it and the device is online. */
    public static boolean isEnabled(Context context, int position) {
        return RuleConfigManager.getInstance(context).isAllowed(getPlacement(position))
                && AdPlacementUtils.isNetworkAvailable(context, position);
    }
}
