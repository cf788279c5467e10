package ads.inland.mediation.adapter;

import androidx.annotation.Nullable;

import ads.inland.mediation.media.AdMediaSpec;

/**
 * Options of one ad request: what to load, how many, how long to wait and how long a result
 * stays usable.
 */
public interface AdOptions {
    int getAdCount();

    int getFormat();

    boolean isSupportDeepLink();

    boolean isPreload();

    long getTimeoutMillis();

    boolean isUseCache();

    AdMediaSpec getMediaSpec();

    long getExpireTime();

    @Nullable
    String getUnitId();

    // The names the inland loaders (ads.inland.mediation.loader.AbstractAdLoader) read the options by.
    default boolean isEnabled() {
        return true;
    }

    default boolean isShowing() {
        return false;
    }

    default long getTimeoutMs() {
        return getTimeoutMillis();
    }

    @Nullable
    default String getAdSource() {
        return null;
    }

    default int getRewardType() {
        return 0;
    }

    @Nullable
    default String getCacheKey() {
        return getUnitId();
    }

    default boolean isLoadOnce() {
        return false;
    }
}
