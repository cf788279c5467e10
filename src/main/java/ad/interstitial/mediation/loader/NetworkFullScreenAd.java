package ad.interstitial.mediation.loader;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.interstitial.RewardItem;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.interstitial.RewardInfo;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.request.RewardedAdListener;

/**
 * A full-screen ad (interstitial, full-screen video or reward) that a network adapter delivered:
 * shows it on the network's own page and tells the action listener what happens there.
 */
public final class NetworkFullScreenAd implements FullScreenAd {
    /** Name of the reward a network grants without naming one. */
    public static final String DEFAULT_REWARD = "reward";

    @NonNull private final BaseFullScreenAdAdapter<?> ad;
    @Nullable private AdSlot2 listener;

    public NetworkFullScreenAd(@NonNull BaseFullScreenAdAdapter<?> ad) {
        this.ad = ad;
        ad.setEventListener(new RewardedAdListener() {
            @Override
            public void onAdRewarded() {
                AdSlot2 slot = listener;
                if (slot != null) {
                    slot.onReward(new RewardItem(DEFAULT_REWARD, 1));
                }
            }

            @Override
            public void onAdDismissed() {
                AdSlot2 slot = listener;
                if (slot != null) {
                    slot.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                AdSlot2 slot = listener;
                if (slot != null) {
                    slot.onAdClicked();
                }
            }

            @Override
            public void onAdShown() {
                AdSlot2 slot = listener;
                if (slot != null) {
                    slot.onAdShown();
                }
            }
        });
    }

    @NonNull
    public BaseFullScreenAdAdapter<?> getNetworkAd() {
        return ad;
    }

    @Override
    public void setActionListener(@Nullable AdSlot2 listener) {
        this.listener = listener;
    }

    /** The network shows the ad over the activity the app has resumed. */
    @Override
    public void show(@NonNull Activity activity) {
        ad.show();
    }

    @Override
    public boolean isExpired() {
        return !ad.isValidAd();
    }

    @Override
    public void destroy() {
        listener = null;
        ad.destroy();
    }

    @Override
    public String getSourceTag() {
        return TextUtils.isEmpty(ad.sourceTag) ? "" : ad.sourceTag;
    }
}
