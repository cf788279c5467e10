package sdk.internal.data.net.api.callback;

import sdk.ads.camera.module.ad.data.entity.bean.AdBean;

/**
 * Notified when an ad described by the bean is shown.
 */
public interface AdShowListener {
    void onShow(AdBean adBean);
}
