package ad.mediation.interstitial;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.ads.camera.module.StringDecryptor;
import app.mediation.bridge.AdUtilsKt;
import ads.core.AdErrorCode;
import ad.mediation.interstitial.core.AdErrorInfo;
import ads.core.AdErrorResult;
import ads.core.AdLoadListener;
import ads.core.ActivityBoundLoader;
import app.image.task.ImageTask;
import app.image.task.TimedTask;
import app.image.core.Cancelable;
import app.image.core.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RewardVideoAdapter extends ActivityBoundLoader<TimedTask, ImageTask> {

    public GMRewardAd rewardAd;

    @Override
    public void load(final Activity activity, final TimedTask task, final AdLoadListener<ImageTask> listener) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(task, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(listener, StringDecryptor.decrypt(""));

        final GMRewardAd ad = new GMRewardAd(activity, task.getSlotId());
        this.rewardAd = ad;

        final GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUseSurfaceView(false)
                .setOrientation(1)
                .setBidNotify(true)
                .build();

        ad.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(final AdError adError) {
                Intrinsics.checkNotNull(adError, StringDecryptor.decrypt(""));
                final boolean bidding = isBidding();
                final String baseMessage = StringDecryptor.decrypt("");
                final String message = new StringBuilder()
                    .append(tagOf(RewardVideoAdapter.this, task))
                    .append(StringDecryptor.decrypt(""))
                    .append(bidding)
                    .append(StringDecryptor.decrypt(""))
                    .append(bidding ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                    .append(StringDecryptor.decrypt(""))
                    .append(adError)
                    .append('.')
                    .toString();
                // Kotlin default-argument call: mask 4 leaves the third parameter at its default
                Logger.error$default(Logger.INSTANCE, baseMessage, message, null, 4, null);
                if (bidding) {
                    return;
                }

                final AdErrorResult errorResult = new AdErrorResult(
                    AdErrorCode.LOAD_ERROR,
                    new AdErrorInfo(String.valueOf(adError.code), adError.message)
                );
                notifyFailure(RewardVideoAdapter.this, task, errorResult);
                listener.onFailure();
            }

            @Override
            public void onRewardVideoAdLoad() {
                final boolean bidding = isBidding();
                final String networkName = AdUtilsKt.getNetworkName(ad);
                final Double ecpm = AdUtilsKt.getEcpm(ad);
                final String baseMessage = StringDecryptor.decrypt("");
                final String message = new StringBuilder()
                    .append(tagOf(RewardVideoAdapter.this, task))
                    .append(StringDecryptor.decrypt(""))
                    .append(networkName)
                    .append(StringDecryptor.decrypt(""))
                    .append(ecpm)
                    .append(StringDecryptor.decrypt(""))
                    .append(bidding)
                    .append(StringDecryptor.decrypt(""))
                    .append(bidding ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                    .append('.')
                    .toString();
                Logger.INSTANCE.debug(baseMessage, message);
                final RewardAdAdapter result = new RewardAdAdapter(ad, task);
                if (bidding) {
                    reportBidSuccess(task, result);
                    return;
                }
                reportSuccess(RewardVideoAdapter.this, task, networkName, ecpm, false);
                listener.onSuccess(result);
            }

            @Override
            public void onRewardVideoCached() {
                final boolean bidding = isBidding();
                final String networkName = AdUtilsKt.getNetworkName(ad);
                final Double ecpm = AdUtilsKt.getEcpm(ad);
                final String baseMessage = StringDecryptor.decrypt("");
                final String message = new StringBuilder()
                    .append(tagOf(RewardVideoAdapter.this, task))
                    .append(StringDecryptor.decrypt(""))
                    .append(networkName)
                    .append(StringDecryptor.decrypt(""))
                    .append(ecpm)
                    .append(StringDecryptor.decrypt(""))
                    .append(bidding)
                    .append(StringDecryptor.decrypt(""))
                    .toString();
                Logger.INSTANCE.debug(baseMessage, message);
            }
        });
    }

    @Override
    public Cancelable bid(final Function0<Unit> callback) {
        Intrinsics.checkNotNull(callback, StringDecryptor.decrypt(""));
        return AdUtilsKt.toCancelable(callback);
    }

    @Override
    public void release() {
        super.release();
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = null;
    }

    
    @Override
    public String getAdapterName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    public static final String tagOf(final RewardVideoAdapter adapter,
                                     final TimedTask task) {
        return adapter.describeTask(task);
    }

    public static final void reportSuccess(final RewardVideoAdapter adapter,
                                           final TimedTask task,
                                           final String networkName,
                                           final Double ecpm,
                                           final boolean isBidding) {
        adapter.recordLoad(task, networkName, ecpm, isBidding);
    }

    public static final void notifyFailure(final RewardVideoAdapter adapter,
                                           final TimedTask task,
                                           final AdErrorResult errorResult) {
        adapter.reportFailure(task, errorResult);
    }
}
