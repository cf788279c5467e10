package ad.mediation.interstitial.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

import ad.mediation.interstitial.core.InterstitialShowListener;
import app.image.core.Logger;
import ad.mediation.interstitial.core.task.InterstitialAdRequest;
import ad.mediation.interstitial.core.task.InterstitialTasks;
import app.mediation.bridge.AdUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ads.camera.module.StringDecryptor;

/**
 * Handles consistent ad status callbacks for interstitial ads.
 */
public final class GMInterstitialFullAdHandler extends InterstitialTasks.EventSender {
    public final GMInterstitialFullAd fullAd;

    public GMInterstitialFullAdHandler(GMInterstitialFullAd ad, InterstitialAdRequest context) {
        super(context);
        Intrinsics.checkNotNull(ad, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));

        fullAd = ad;
    }

    public static final void recordClickOf(GMInterstitialFullAdHandler sender) {
        sender.recordClick();
    }

    public static final String adIdOf(GMInterstitialFullAdHandler sender) {
        return sender.getAdId();
    }

    public static final void recordImpressionOf(GMInterstitialFullAdHandler sender) {
        sender.recordImpression();
    }

    @Override
    public void show(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));

        GMInterstitialFullAdListener listener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Logger.INSTANCE.log(getTag(), adIdOf(
                        GMInterstitialFullAdHandler.this) + StringDecryptor.decrypt("") + getEcpm() + StringDecryptor.decrypt("") + getNetworkName() + ".");
                recordImpressionOf(GMInterstitialFullAdHandler.this);
                InterstitialShowListener adListener = getListener();
                if ((adListener != null)) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onInterstitialFullClick() {
                Logger.INSTANCE.log(getTag(), adIdOf(
                        GMInterstitialFullAdHandler.this) + StringDecryptor.decrypt("") + getEcpm() + StringDecryptor.decrypt("") + getNetworkName());
                recordClickOf(GMInterstitialFullAdHandler.this);
                InterstitialShowListener adListener = getListener();
                if ((adListener != null)) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                Logger.INSTANCE.log(getTag(), adIdOf(
                        GMInterstitialFullAdHandler.this) + StringDecryptor.decrypt("") + getEcpm() + StringDecryptor.decrypt("") + getNetworkName());
                InterstitialShowListener adListener = getListener();
                if ((adListener != null)) {
                    adListener.onAdDismissed();
                }
            }

            @Override
            public void onAdOpened() {
                Logger.INSTANCE.log(getTag(), Intrinsics.stringPlus(adIdOf(
                        GMInterstitialFullAdHandler.this), StringDecryptor.decrypt("")));
            }

            @Override
            public void onAdLeftApplication() {
                Logger.INSTANCE.log(getTag(), Intrinsics.stringPlus(adIdOf(
                        GMInterstitialFullAdHandler.this), StringDecryptor.decrypt("")));
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Intrinsics.checkNotNull(adError, StringDecryptor.decrypt(""));

                Logger.logDefault(Logger.INSTANCE,
                        getTag(), adIdOf(GMInterstitialFullAdHandler.this) + StringDecryptor.decrypt("") + getEcpm() + StringDecryptor.decrypt("") + getNetworkName() + StringDecryptor.decrypt("") + adError, null, 4, null);
                InterstitialShowListener adListener = getListener();
                if ((adListener != null)) {
                    adListener.onAdShowFailed();
                }
            }

            //激励广告有关
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Intrinsics.checkNotNull(rewardItem, StringDecryptor.decrypt(""));
                Logger.INSTANCE.log(getTag(), adIdOf(GMInterstitialFullAdHandler.this) + StringDecryptor.decrypt("") + rewardItem.rewardVerify() + StringDecryptor.decrypt("") + rewardItem.getRewardName() + StringDecryptor.decrypt("") + rewardItem.getAmount() + StringDecryptor.decrypt("") + rewardItem.getCustomData() + ")");
            }


            @Override
            public void onSkippedVideo() {
                Logger.INSTANCE.log(getTag(), Intrinsics.stringPlus(adIdOf(
                        GMInterstitialFullAdHandler.this), StringDecryptor.decrypt("")));
            }

            @Override
            public void onVideoComplete() {
                Logger.INSTANCE.log(getTag(), Intrinsics.stringPlus(adIdOf(
                        GMInterstitialFullAdHandler.this), StringDecryptor.decrypt("")));
            }

            @Override
            public void onVideoError() {
                Logger.logDefault(Logger.INSTANCE,
                        getTag(), Intrinsics.stringPlus(adIdOf(
                                GMInterstitialFullAdHandler.this), StringDecryptor.decrypt("")), null, 4, null);
            }

        };
        fullAd.setAdInterstitialFullListener(listener);

        fullAd.showAd(activity);
    }

    @Override
    public String getNetworkName() {
        return AdUtilsKt.getNetworkName(fullAd);
    }

    @Override
    public boolean isReady() {
        return fullAd.isReady();
    }

    @Override
    public void destroy() {
        Logger.logDefault(Logger.INSTANCE,
                getTag(), Intrinsics.stringPlus(getAdId(), StringDecryptor.decrypt("")), null, 4, null);
        fullAd.setAdInterstitialFullListener(null);
        fullAd.destroy();
    }

    @Override
    public Double getEcpm() {
        return AdUtilsKt.getEcpm(fullAd);
    }


    @Override
    public String getTag() {
        return StringDecryptor.decrypt("");
    }

}
