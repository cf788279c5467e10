package app.gallery.guide.item.model;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;

/**
 * The picker config of a collage: the collage type the pictures go to, the page that opened it,
 * the result listener and the ad loader.
 */
public final class CollageConfig {

    private CollageConfig() {
    }

    public static final class Builder {
        private final GuideConfig.Builder config = new GuideConfig.Builder();

        public Builder setType(int type) {
            config.setToWhere(type);
            config.setHasNext(true);
            return this;
        }

        public Builder setPageName(String pageName) {
            config.setFromSource(pageName);
            return this;
        }

        public Builder setAdapter(AdListAdapter adapter) {
            config.setListener(adapter);
            return this;
        }

        public Builder setLoader(BannerAdLoader loader) {
            config.setAdLoader(loader);
            return this;
        }

        public GuideConfig build() {
            return config.build();
        }
    }
}
