package ad.flow.sdk.core.reward;

import android.content.Context;

import ad.flow.sdk.core.reward.listener.RewardBackupInterstitialListener;
import ad.interstitial.InlandFullScreenAd;
import app.ads.util.AdInfo;

/**
 * The reward flow's backup interstitial: the placement interstitial loader
 * (ad/flow/nativead/placement/interstitial/RewardBackupInterstitialLoader) with the reward flow's listener.
 */
public final class RewardBackupInterstitialLoader {
    public final ad.flow.nativead.placement.interstitial.PlacementInterstitialLoader placement =
            new ad.flow.nativead.placement.interstitial.PlacementInterstitialLoader();

    public void setListener(final RewardBackupInterstitialListener listener) {
        if (listener == null) {
            placement.setListener(null);
            return;
        }
        placement.setListener(new ad.flow.nativead.placement.interstitial.listener.PlacementInterstitialListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
                listener.onLoadFailed(adInfo);
            }

            @Override
            public void onAdShown() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked(InlandFullScreenAd ad) {
                listener.onFullScreenAd(ad);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }

    /** Loads the position's interstitial; shown at once or kept, the listener told when asked. */
    public void load(int position, boolean showOnLoad, boolean notifyOnLoad) {
        placement.loadAd(position, showOnLoad, notifyOnLoad);
    }

    /** Shows the position's kept interstitial when it is ready (a null context: the loader's own). */
    public void show(Context context, int position, boolean notifyOnLoad) {
        placement.doPreload("", context, position, notifyOnLoad);
    }
}
