/*
 * Carries options for a single-ad request with caching off. getAdCount always returns 1 and
 * isUseCache always returns false, whatever the builder holds, while the other getters read the
 * held Builder's fields on each call. The Builder sets only the media spec in its constructor, so
 * deep links, preload and the timeout stay false or 0 until a setter or a direct field write
 * changes them.
 */
package ad.interstitial;

import androidx.annotation.Nullable;

import ads.inland.mediation.adapter.AdOptions;
import ads.inland.mediation.media.AdMediaSpec;

public class NoDeepLinkAdConfigWrapper implements AdOptions {
    public Builder builder;

    public NoDeepLinkAdConfigWrapper(Builder builder) {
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
        return 0;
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
        @Nullable public String unitId;
        /**
         * There is no setter for this; callers write the field directly, in milliseconds, and it
         * stays 0 otherwise.
         */
        public long timeoutMillis;
        public boolean preload;
        public AdMediaSpec mediaSpec;
        public long expireTime;

        public Builder(AdMediaSpec mediaSpec) {
            this.mediaSpec = mediaSpec;
        }

        public final Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        /** The ad may not open deep links: the opposite of {@link #setSupportDeepLink}. */
        public final Builder setNoDeepLink(boolean noDeepLink) {
            // This shares its field with setSupportDeepLink, so whichever of the two is called
            // last decides; e.g. setNoDeepLink(true) leaves supportDeepLink false.
            this.supportDeepLink = !noDeepLink;
            return this;
        }

        /** Load at once when made: the builder's preload flag. */
        public final Builder setAutoLoad(boolean autoLoad) {
            this.preload = autoLoad;
            return this;
        }

        public final NoDeepLinkAdConfigWrapper build() {
            return new NoDeepLinkAdConfigWrapper(this);
        }
    }
}
