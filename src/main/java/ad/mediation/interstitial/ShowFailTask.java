package ad.mediation.interstitial;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import ad.mediation.sdk.core.AdErrorCode;

public final class ShowFailTask implements Runnable {
    public final GMSplashAdListener listener;
    @Override
    public final void run() {
        listener.onAdShowFail(new AdError(AdErrorCode.SHOW_TIMEOUT.getCode(), AdErrorCode.SHOW_TIMEOUT.getMessage()));
    }

    public ShowFailTask(GMSplashAdListener gmSplashAdListener) {
        super();
        this.listener = gmSplashAdListener;
    }
}
