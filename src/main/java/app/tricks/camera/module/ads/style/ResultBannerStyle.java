package app.tricks.camera.module.ads.style;

import app.cache7.CacheSync;

/** The banner style of an effect's result page: configured per effect, 1 (large card) unless set. */
public final class ResultBannerStyle {
    private ResultBannerStyle() {
    }

    public static int getStyle(int effect) {
        return CacheSync.getInt("fun_result_banner_style_" + effect, 1);
    }
}
