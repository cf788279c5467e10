package app.feature.home.main.router;

import android.content.Context;

/**
 * The route of a tap on the home header's list area. Its destination comes from the operations
 * placements (AdPlacementUtils), which answer none here, so the tap opens nothing.
 */
public final class AdLoader {
    public static void load(Context context, String source) {
    }
}
