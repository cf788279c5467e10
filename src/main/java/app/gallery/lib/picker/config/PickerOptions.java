package app.gallery.lib.picker.config;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.gallery.guide.item.model.GuideConfig;

/**
 * Picker settings in the face effect pages' terms, built into the picker's own config: the
 * target, cropping to an aspect ratio, the page tag, the result listener and ad loader, the mode.
 */
public final class PickerOptions {

    private PickerOptions() {
    }

    public static final class Builder {
        private final GuideConfig.Builder config = new GuideConfig.Builder();

        public Builder() {
            config.setMax(1);
            // the code the picker is started for (MediaSelectActivity.Companion.start): the pick is handed back under it
            config.setRequestCode(3000);
        }

        /** Where the picked picture goes. */
        public Builder setType(int type) {
            config.setToWhere(type);
            return this;
        }

        public Builder setAutoCrop(boolean autoCrop) {
            config.setCrop(autoCrop);
            config.setCropEnabled(autoCrop);
            return this;
        }

        /** Keeps the picked original beside the cropped copy: the picker then hands back every path. */
        public Builder setSaveOriginal(boolean saveOriginal) {
            config.setMultiResult(saveOriginal);
            return this;
        }

        /** Shows the camera tile in the grid. */
        public Builder setShowGrid(boolean showGrid) {
            config.setShowCamera(showGrid);
            return this;
        }

        /** Crops to {@code width}:{@code height} when {@code enabled}. */
        public Builder setAspect(boolean enabled, int width, int height) {
            config.size(enabled, width, height);
            return this;
        }

        public Builder setTag(String tag) {
            config.setFromSource(tag);
            return this;
        }

        public Builder setCallback(AdListAdapter callback) {
            config.setListener(callback);
            return this;
        }

        public Builder setErrorListener(BannerAdLoader listener) {
            config.setAdLoader(listener);
            return this;
        }

        public Builder setMode(int mode) {
            config.setMode(mode);
            return this;
        }

        /** Lets the crop step turn the picture. */
        public Builder setReverse(boolean reverse) {
            config.setRotateEnabled(reverse);
            return this;
        }

        public GuideConfig build() {
            return config.build();
        }
    }
}
