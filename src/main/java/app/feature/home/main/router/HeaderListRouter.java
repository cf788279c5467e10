package app.feature.home.main.router;

import android.content.Context;

import java.util.List;

import app.ad.util.AdPlacementUtils;
import app.ad.util.PlacementItem;

/**
 * The route of a tap on the home header's list area: the link of the list's first item (the
 * operations placement 8), opened through the app's router; nothing while the list has none.
 */
public final class HeaderListRouter {
    public static final int HEADER_LIST = 8;

    public static void load(Context context, String source) {
        List<PlacementItem> items = AdPlacementUtils.getAdItems(HEADER_LIST);
        if (!items.isEmpty()) {
            items.get(0).handleClick(context, source);
        }
    }
}
