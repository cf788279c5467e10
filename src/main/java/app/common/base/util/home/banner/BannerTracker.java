package app.common.base.util.home.banner;

import app.context.core.base.data.promotion.PromotionInfo;
import app.ui.deeplink.tracking.DeepLinkTracker;

/** Reports the home header's banner shows and taps, through the home page's tracker. */
public final class BannerTracker {
    public static final BannerTracker INSTANCE = new BannerTracker();

    public final void reportShow(PromotionInfo banner, Integer position, String source) {
        DeepLinkTracker.INSTANCE.trackHomePageShow(banner, position, source);
    }

    public final void reportClick(PromotionInfo banner, Integer position, String source) {
        DeepLinkTracker.INSTANCE.trackHomePageClick(banner, position, source);
    }
}
