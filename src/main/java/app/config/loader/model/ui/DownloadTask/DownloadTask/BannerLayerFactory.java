package app.config.loader.model.ui.DownloadTask.DownloadTask;

import android.content.Context;

import app.config.loader.model.ui.DownloadTask.DownloadTask.banner.BannerCarouselWrapper;
import app.ads.camera.module.ModuleContextHolder;

public final class BannerLayerFactory {
    public static final BannerViewBase createLayer(Context context) {
        // Variant 2 uses the two-argument BannerCarouselWrapper constructor; otherwise the four-argument
        // one gets mask 2 and a null marker.
        return bannerVariant() == 2 ? new BannerCarouselWrapper(context, 2) : new BannerCarouselWrapper(context, 0, 2, null);
    }

    /**
     * Returns 2 only when hasBoth holds, else 1.
     */
    public static final int bannerVariant() {
        return ModuleContextHolder.containsTxCamera(ModuleContextHolder.AppContext2.NIPAI, ModuleContextHolder.AppContext2.HUAHAI) ? 2 : 1;
    }
}
