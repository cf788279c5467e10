package app.base.common.data.model;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.gallery.guide.item.model.PickResultOperation;

/** How the photo picker behind a new-photo notice opens the editor. */
public final class EditOptions {
    public final boolean needCrop;
    public final boolean showToast;
    public final PickResultOperation request;
    public final AdListAdapter adapter;
    public final BannerAdLoader loader;
    public final String source;
    public final boolean optionEnabled;
    public final String optionTitle;

    private EditOptions(Builder builder) {
        this.needCrop = builder.needCrop;
        this.showToast = builder.showToast;
        this.request = builder.request;
        this.adapter = builder.adapter;
        this.loader = builder.loader;
        this.source = builder.source;
        this.optionEnabled = builder.optionEnabled;
        this.optionTitle = builder.optionTitle;
    }

    public static final class Builder {
        boolean needCrop;
        boolean showToast;
        PickResultOperation request;
        AdListAdapter adapter;
        BannerAdLoader loader;
        String source;
        boolean optionEnabled;
        String optionTitle;

        public Builder setNeedCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder setShowToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        /** What happens with the picked photo. */
        public Builder setRequest(PickResultOperation request) {
            this.request = request;
            return this;
        }

        public Builder setAdapter(AdListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setLoader(BannerAdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /** A titled option shown with the picker (the notice's title), on or off. */
        public Builder setOption(boolean enabled, String title) {
            this.optionEnabled = enabled;
            this.optionTitle = title;
            return this;
        }

        public EditOptions build() {
            return new EditOptions(this);
        }
    }
}
