package app.promotion.model;

import app.cache7.CacheSync;
import app.config2.HostConfig;

/** Where the promotions are asked for, and how often they are asked for again. */
public final class PromotionEndpoint {
    public static final String PATH = "ops/promotions";

    private PromotionEndpoint() {
    }

    /** The promotions server's banner list address. */
    public static String requestContext() {
        return HostConfig.getPromotionHost() + PATH;
    }

    /** Minutes after a load before the promotions are loaded again; 60 unless the cloud sets it. */
    public static int getRefreshInterval() {
        return Math.max(0, CacheSync.getInt("promotion_refresh_minutes", 60));
    }
}
