/*
 * Carries the load options for an ad request as an AdOptions. Callers fill a Builder, either
 * through its chained setters or by writing its public fields directly, then call build() to get a
 * wrapper whose getters read straight from that builder. No values are copied, so a change to the
 * builder after build() shows in every wrapper made from it. Calling build() again gives another
 * wrapper over the same state.
 */
package ad.interstitial;

import androidx.annotation.Nullable;

import ads.inland.mediation.adapter.AdOptions;
import ads.inland.mediation.media.AdMediaSpec;

public class AdConfigWrapper implements AdOptions{
    /**
     * Public and shared with callers; reassigning it changes what every getter returns.
     */
    public Builder builder;

    public AdConfigWrapper(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getAdCount() {
        return builder.adCount;
    }

    @Override
    public int getFormat() {
        // Format is fixed at 0 here; the builder has no format field that could override it.
        return 0;
    }

    @Override
    public boolean isSupportDeepLink() {
        return builder.supportDeepLink;
    }

    public int getPosition() {
        return builder.position;
    }

    @Override
    public boolean isPreload() {
        return builder.preload;
    }

    @Override
    public long getTimeoutMillis() {
        return builder.timeoutMillis;
    }

    @Override
    public boolean isUseCache() {
        return builder.useCache;
    }

    public int getOffset() {
        return builder.offset;
    }

    public boolean isReady() {
        return builder.ready;
    }

    @Override
    public AdMediaSpec getMediaSpec() {
        return builder.mediaSpec;
    }

    public int getWidth() {
        return builder.width;
    }

    @Override
    public long getExpireTime() {
        return builder.expireTime;
    }

    public int getHeight() {
        return builder.height;
    }

    /** The banner loader's settings (set on the builder's fields). */
    public int getAdType() {
        return builder.adType;
    }

    public int getClickCount() {
        return builder.clickCount;
    }

    public int getImpressionCount() {
        return builder.impressionCount;
    }

    public boolean isFallbackEnabled() {
        return builder.fallbackEnabled;
    }

    public int getFillType() {
        return builder.fillType;
    }

    public int getLoadMode() {
        return builder.loadMode;
    }

    @Nullable
    @Override
    public String getUnitId() {
        return builder.unitId;
    }

    /**
     *
     *  配置类
     *
     */
    public static final class Builder {

        public boolean useCache;
        public long timeoutMillis;
        public boolean supportDeepLink;
        public int adCount;
        public AdMediaSpec mediaSpec;
        public int position;
        public long expireTime;
        public int width;
        public boolean preload;//是否预加载
        @Nullable public String unitId;
        public int height;
        public int offset;
        public boolean ready;
        public int adType;
        public int clickCount;
        public int impressionCount;
        public boolean fallbackEnabled;
        public int fillType;
        public int loadMode;

        /**
         * Defaults are no cache, a 20 s timeout, deep links allowed, one ad, and position, height
         * and offset at 0. Fields not set here keep Java defaults, so preload is false, unitId is
         * null, and expireTime, width and the counters are 0.
         */
        public Builder(AdMediaSpec mediaSpec) {
            useCache = false;
            timeoutMillis = 20_000;
            supportDeepLink = true;
            adCount = 1;
            position = 0;
            height = 0;
            offset = 0;
            ready = false;
            this.mediaSpec = mediaSpec;
        }
        public final Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        /** Load timeout in seconds. */
        public final Builder setTimeout(int seconds) {
            // Multiplying by 1000L makes the product a long, so large second counts can't overflow
            // int; e.g. 30 gives 30_000 ms.
            this.timeoutMillis = seconds * 1000L;
            return this;
        }

        //自定义offset
        public final Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public final AdConfigWrapper build() {
            return new AdConfigWrapper(this);
        }
    }

}
