package app.feature.home.main.header.view.base;

import app.banner.model.BannerInfoBean;

/** What the home header tells its page: pulls to refresh, page loads, banner closes and scrolling. */
public interface HeaderListener {
    void onRefresh();

    void onLoadStart();

    void onLoadEnd();

    void onAdCloseClick(BannerInfoBean adCard, int position);

    /** {@code collapsed}: the app bar has scrolled its full range. */
    void onScrollChanged(boolean collapsed);

    void onScrollStart();
}
