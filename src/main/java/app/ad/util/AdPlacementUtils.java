package app.ad.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.flow.nativead.sdk.core.crypto.AdCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Names of the numbered ad placements and their ad units, and the items of the home's operation
 * placements (banners 0, top tags 7, feed tags 11, tag names 12, ...). Those items come from the
 * operations server, which is not reproduced here: loadAds finds none, so each placement is empty.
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

    /** The items of placement {@code position}, as a new list (none here, see above). */
    public static List<PlacementItem> getAdItems(int position) {
        return new ArrayList<>();
    }

    /** Asks the operations server for the placements' items (not reproduced here, see above). */
    public static void loadAds(Context context) {
    }

    /** Loads the placements, then tells {@code callback} whether that went through. */
    public static void init(Context context, Function1<? super Boolean, Unit> callback) {
        loadAds(context);
        callback.invoke(Boolean.TRUE);
    }
}
