package app.promo.common.common.common.item;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.AdPlacementUtils;
import app.context.core.base.data.promotion.PromotionInfo;

/**
 * The operation placements' banners by placement (9: the "mine" card's image), as the operations
 * server last gave them (AdPlacementUtils).
 */
public final class BannerRepository {
    public static final Companion Companion = new Companion();

    private BannerRepository() {
    }

    public static final class Companion {
        private Companion() {
        }

        public List<PromotionInfo> getItems(int eventType) {
            return new ArrayList<>(AdPlacementUtils.getAdItems(eventType));
        }
    }
}
