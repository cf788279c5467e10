package ad.mediation.interstitial;

import android.os.Handler;
import android.os.Looper;

import ad.interstitial.Request2;
import ad.interstitial.RewardItem;
import ads.inland.mediation.request.AdSlot2;
import app.ad.core.api.MediationAdShowListener;
import app.ad.sdk.core.MediationAd;
import app.image.task.Defaults;
import app.image.task.ResultListener;

/**
 * Passes the events of a shown full-screen {@link Request2} on to the listener of the mediation ad
 * wrapping it, and the reward to the caller's {@link ResultListener}. Once the ad is closed the
 * request is released.
 */
final class FullScreenEvents implements AdSlot2 {

    /** The reward a rewarded ad granted, as handed to a {@link ResultListener}. */
    static final class Reward implements Defaults {
        final RewardItem item;

        Reward(RewardItem item) {
            this.item = item;
        }

        public String getType() {
            return item == null ? "" : item.getName();
        }

        public int getAmount() {
            return item == null ? 0 : item.getAmount();
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MediationAd<MediationAdShowListener, ?> ad;
    private final Request2 request;
    private final ResultListener resultListener;

    FullScreenEvents(MediationAd<MediationAdShowListener, ?> ad, Request2 request, ResultListener resultListener) {
        this.ad = ad;
        this.request = request;
        this.resultListener = resultListener;
    }

    @Override
    public void onAdShown() {
        MediationAdShowListener callback = ad.getCallback();
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        MediationAdShowListener callback = ad.getCallback();
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdShowListener callback = ad.getCallback();
        if (callback != null) {
            callback.onAdDismissed();
        }
        // released after the network's close callback has returned
        MAIN.post(request::destroy);
    }

    @Override
    public void onReward(RewardItem rewardItem) {
        if (resultListener != null) {
            resultListener.onResult(new Reward(rewardItem));
        }
    }
}
