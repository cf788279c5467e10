package sdk.mediation.ads.ad;

import ad.interstitial.NoDeepLinkAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;

/** A full-screen ad's request options: its kind and whether it loads at once. */
public class AdConfig extends NoDeepLinkAdConfigWrapper {
    public AdConfig(NoDeepLinkAdConfigWrapper.Builder builder) {
        super(builder);
    }

    public static final class Builder {
        public final NoDeepLinkAdConfigWrapper.Builder options;

        public Builder(AdMediaSpec mediaSpec) {
            options = new NoDeepLinkAdConfigWrapper.Builder(mediaSpec);
        }

        public Builder setPreload(boolean preload) {
            options.setAutoLoad(preload);
            return this;
        }

        public AdConfig build() {
            return new AdConfig(options);
        }
    }
}
