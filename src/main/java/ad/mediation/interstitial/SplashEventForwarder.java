package ad.mediation.interstitial;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import ads.core.NetworkAdShowListener;
import app.ad.loader.AdCallback;
import app.image.core.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.ads.camera.module.StringDecryptor;

public final class SplashEventForwarder implements GMSplashAdListener {
    public final SplashController controller;

    public SplashEventForwarder(SplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClicked() {
        Logger.INSTANCE.debug(controller.getPlatformName(),
                SplashController.tagOf(controller) + StringDecryptor.decrypt("") +
                        controller.getEcpm() + StringDecryptor.decrypt("") +
                        controller.getSlotId());
        SplashController.trackClickOf(controller);
        NetworkAdShowListener adCallback = (NetworkAdShowListener) controller.getAdListener();
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        Logger.INSTANCE.debug(controller.getPlatformName(),
                SplashController.tagOf(controller) + StringDecryptor.decrypt("") +
                        controller.getEcpm() + StringDecryptor.decrypt("") +
                        controller.getSlotId());
        NetworkAdShowListener adCallback = (NetworkAdShowListener) controller.getAdListener();
        if (adCallback != null) {
            adCallback.onAdDismissed();
        }
    }

    @Override
    public void onAdShow() {
        Logger.INSTANCE.debug(controller.getPlatformName(),
                SplashController.tagOf(controller) + StringDecryptor.decrypt("") +
                        controller.getEcpm() + StringDecryptor.decrypt("") +
                        controller.getSlotId() + "");
        controller.stopTimer();
        SplashController.trackImpressionOf(controller);
        NetworkAdShowListener adCallback = (NetworkAdShowListener) controller.getAdListener();
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public void onAdShowFail(AdError error) {
        Intrinsics.checkNotNullParameter(error, StringDecryptor.decrypt(""));
        Logger.logDefault(Logger.INSTANCE, controller.getPlatformName(),
                SplashController.tagOf(controller) + StringDecryptor.decrypt("") +
                        controller.getEcpm() + StringDecryptor.decrypt("") +
                        controller.getSlotId() + StringDecryptor.decrypt("") +
                        error, null, 4, null);
        controller.stopTimer();
        NetworkAdShowListener adCallback = (NetworkAdShowListener) controller.getAdListener();
        if (adCallback != null) {
            adCallback.onShowFailed();
        }
    }

    @Override
    public void onAdSkip() {
        Logger.INSTANCE.debug(controller.getPlatformName(),
                Intrinsics.stringPlus(SplashController.tagOf(controller),
                        StringDecryptor.decrypt("")));
        AdCallback adCallback = controller.getAdListener();
        if (adCallback != null) {
            adCallback.onAdSkipped();
        }
    }

}
