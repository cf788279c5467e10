package app.cutout.core.config.builder;

import app.ads.camera.list.model.VipEquityPresenter;
import app.feature.common.module.source.CutoutPickHandler;
import app.feature.common.module.source.EditResultHandler;
import app.gallery.guide.item.model.GuideConfig;
import app.feed.core.item.model.OverlayBinder;
import app.gallery.guide.item.model.PickResultOperation;

/** The photo picker set up for making a cutout: one photo, checked, then handed to the cutout source. */
public final class CutoutConfig {
    private CutoutConfig() {
    }

    public static final class Builder {
        private boolean showBack;
        private boolean showClose;
        private PickResultOperation source;
        private String tag = "";
        private boolean sticker;
        private CutoutPickHandler pickHandler;
        private OverlayBinder bannerLoader;
        private VipEquityPresenter listener;
        private int mode = 1;

        /** Shows the picker's back button. */
        public Builder isPositiveBtnPal(boolean show) {
            this.showBack = show;
            return this;
        }

        /** Shows the picker's close button. */
        public Builder isNegativeBtnPal(boolean show) {
            this.showClose = show;
            return this;
        }

        /** Where the picked photo goes. */
        public Builder pos(PickResultOperation source) {
            this.source = source;
            return this;
        }

        /** The page the picker is opened from. */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder isSticker(boolean sticker) {
            this.sticker = sticker;
            return this;
        }

        /** The check a picked photo must pass before it goes to the source. */
        public Builder intentTarget(CutoutPickHandler pickHandler) {
            this.pickHandler = pickHandler;
            return this;
        }

        /** The banner ad under the picker's grid. */
        public Builder sticker(OverlayBinder bannerLoader) {
            this.bannerLoader = bannerLoader;
            return this;
        }

        /** The list ads shown between the pictures. */
        public Builder intentMerge(VipEquityPresenter listener) {
            this.listener = listener;
            return this;
        }

        /** The picker's grid mode. */
        public Builder row(int mode) {
            this.mode = mode;
            return this;
        }

        public GuideConfig build() {
            GuideConfig.Factory factory = new GuideConfig.Factory();
            factory.setMax(1);
            factory.setShowBack(showBack);
            factory.setShowClose(showClose);
            factory.setFromSource(tag);
            factory.setSticker(sticker);
            factory.setMode(mode);
            factory.setResultCallback(new EditResultHandler().attach(source, pickHandler));
            if (listener != null) {
                factory.setListener(listener);
            }
            if (bannerLoader != null) {
                factory.setBannerLoader(bannerLoader);
            }
            return factory.build();
        }
    }
}
