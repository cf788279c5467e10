/*
 * Reads promotion settings from the "camera_promotion.prop" section of CacheSync, each with a
 * fallback default. The feed-related numbers are clamped to fixed ranges, and the default is used
 * when a stored value falls outside its range.
 */
package sdk.internal.data.net.api.model;

import kotlin.jvm.internal.Intrinsics;

import app.cache7.CacheSync;
import app.config2.HostConfig;

public final class PromotionConfig {
    public static final int getRequestIntervalTime() {
        return CacheSync.instance.getInt("camera_promotion.prop", "request_interval_time", 60);
    }

    public static final String getBannerTypesUrl() {
        String result = CacheSync.instance.getString("camera_promotion.prop", "path.ace.promotion.info", "camera/api/activity/banner/types/list");
        // Throws if the store returns null instead of a string.
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static final String getTemplateHost() {
        return HostConfig.getHost();
    }

    public static final int getFeedStartParam() {
        int raw = CacheSync.instance.getInt("camera_promotion.prop", "feed_start_param", 3);
        // The allowed range is 1..20, so a stored 0 or 25 yields 3.
        return (raw < 1 || raw > 20) ? 3 : raw;
    }

    public static final int getFeedIntervalParam() {
        int raw = CacheSync.instance.getInt("camera_promotion.prop", "feed_interval_param", 5);
        // Unlike the start parameter, 0 is accepted here, while a stored 21 yields 5.
        return (raw < 0 || raw > 20) ? 5 : raw;
    }

    public static final String getFullUrl() {
        // Host and path are joined as they are, with no separator added between them.
        return Intrinsics.stringPlus(getTemplateHost(), getBannerTypesUrl());
    }

    public static final int getMaxDisplayCount() {
        int raw = CacheSync.instance.getInt("camera_promotion.prop", "feed_max_display_count", 2);
        // The allowed range is 1..99, so a stored 0 or 100 yields 2.
        return (raw < 1 || raw > 99) ? 2 : raw;
    }
}
