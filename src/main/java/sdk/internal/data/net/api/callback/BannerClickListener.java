package sdk.internal.data.net.api.callback;

/**
 * Reports a banner click with its position, provider, event name and ad bean.
 */
public interface BannerClickListener {
    void onBannerClick(int adPos, int adProvider, String event, sdk.ads.camera.module.ad.data.entity.bean.AdBean adBean);
}
