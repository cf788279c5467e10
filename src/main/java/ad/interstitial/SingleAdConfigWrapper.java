/*
 * Carries options for a one-ad, no-cache request: getAdCount returns 1 and isUseCache returns
 * false regardless of the builder, and every other getter reads the held Builder on each call.
 * Unlike the other wrappers here, the format comes from the builder's field, which stays 0 unless
 * it is written.
 */
package ad.interstitial;

import androidx.annotation.Nullable;

import ads.inland.mediation.adapter.AdOptions;
import ads.inland.mediation.media.AdMediaSpec;

public class SingleAdConfigWrapper implements AdOptions {

    public Builder builder;

    public SingleAdConfigWrapper(Builder builder) {
        this.builder = builder;
    }

    @Override
    public boolean isSupportDeepLink() {
        return builder.supportDeepLink;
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
    public int getFormat() {
        return builder.format;
    }

    @Override
    public AdMediaSpec getMediaSpec() {
        return builder.mediaSpec;
    }

    @Override
    public long getExpireTime() {
        return builder.expireTime;
    }

    @Nullable
    @Override
    public String getUnitId() {
        return builder.unitId;
    }

    @Override
    public boolean isUseCache() {
        return false;
    }

    @Override
    public int getAdCount() {
        return 1;
    }

    public static final class Builder {
        public boolean supportDeepLink;
        public long timeoutMillis;
        public boolean preload;
        public AdMediaSpec mediaSpec;
        public long expireTime;
        public int format;
        @Nullable public String unitId;

        /**
         * Only the media spec is set, so deep links and preload start false and timeoutMillis and
         * expireTime start at 0. Those last two have no setters and must be written as public
         * fields.
         */
        public Builder(AdMediaSpec mediaSpec) {
            this.mediaSpec = mediaSpec;
        }

        public final Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public final SingleAdConfigWrapper build() {
            return new SingleAdConfigWrapper(this);
        }
    }
}
