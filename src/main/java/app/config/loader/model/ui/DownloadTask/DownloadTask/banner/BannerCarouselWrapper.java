package app.config.loader.model.ui.DownloadTask.DownloadTask.banner;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.banner.model.BannerInfoBean;
import app.config.loader.model.ui.DownloadTask.DownloadTask.BannerViewBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The banner view of this base (type 2: the gallery layout): it shows the banner view of the
 * internal generation, hands it the list, starts and stops it, and passes its close clicks on.
 */
public final class BannerCarouselWrapper extends BannerViewBase {
    public final app.config.loader.model.internal.DownloadTask.DownloadTask.view.BannerCarouselView view;

    public BannerCarouselWrapper(Context context, int type) {
        super(context, null, 0);
        view = new app.config.loader.model.internal.DownloadTask.DownloadTask.view.BannerCarouselView(context, type);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdCloseClickListener((bean, index) -> {
            Function2<BannerInfoBean, Integer, Unit> listener = getAdCloseClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
            return Unit.INSTANCE;
        });
    }

    // Default-argument constructor: bit 2 of the mask defaults the type to 1.
    public BannerCarouselWrapper(Context context, int type, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 1 : type);
    }

    @Override
    public void refresh() {
        view.startBanner();
    }

    @Override
    public void release() {
        view.stopBanner();
    }

    @Override
    public void update(List<BannerInfoBean> bannerList) {
        view.setData(bannerList);
    }
}
