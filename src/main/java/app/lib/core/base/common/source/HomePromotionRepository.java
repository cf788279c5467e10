package app.lib.core.base.common.source;

import java.util.ArrayList;
import java.util.List;

import app.context.core.base.data.promotion.PromotionInfo;

/**
 * The promotions of the home feed. They come from the operations server, which is not reproduced
 * here (as for the placements of {@code BannerRepository}): a page holds none.
 */
public final class HomePromotionRepository {
    public static final HomePromotionRepository instance = new HomePromotionRepository();

    private HomePromotionRepository() {
    }

    /** At most {@code pageSize} promotions. */
    public List<PromotionInfo> load(int pageSize) {
        return new ArrayList<>();
    }
}
