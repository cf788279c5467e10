package app.config.loader.model.ui.DownloadTask.DownloadTask;

import app.banner.model.BannerInfoBean;

/**
 * Callback set for banner events: refresh, visibility, show, close, item click and load.
 */
public interface BannerEventCallback {
    void onRefresh();
    void onVisibilityChanged(boolean visible);
    void onShow();
    void onClose();
    void onItemClick(BannerInfoBean bannerInfo, int position);
    void onLoad();
}
