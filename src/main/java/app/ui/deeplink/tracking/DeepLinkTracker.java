package app.ui.deeplink.tracking;

import java.util.HashSet;
import java.util.Set;

import app.context.core.base.data.promotion.PromotionInfo;
import app.core.module.common.analytics.EventTracker;

/**
 * Reports what the banners show and what is tapped: a tap every time, a showing once per
 * promotion and place for the run of the app.
 */
public final class DeepLinkTracker {
    public static final DeepLinkTracker INSTANCE = new DeepLinkTracker();

    private final Set<String> exposed = new HashSet<>();

    private DeepLinkTracker() {
    }

    public final void trackClick(PromotionInfo item, Integer position, String placement) {
        EventTracker.logEventDetailed("banner_click", placement, null, null, item.getTitle(), item.getLink(), null, null,
                item.getId(), position == null ? null : String.valueOf(position), null, 0, null);
    }

    /** Reports a showing; returns whether it was the first of this promotion in this place. */
    public final boolean trackExposure(PromotionInfo item, int position, String placement) {
        synchronized (exposed) {
            if (!exposed.add(placement + "/" + item.getId())) {
                return false;
            }
        }
        EventTracker.logEventDetailed("banner_show", placement, null, null, item.getTitle(), item.getLink(), null, null,
                item.getId(), String.valueOf(position), null, 0, null);
        return true;
    }
}
