package ad.flow.sdk.core.reward.listener;

import app.ads.util.AdInfo;

/** Hears the reward flow's primary ad: impression, loaded (and shown), failed, closed, dismissed. */
public interface RewardAdListener {
    void onAdImpression();

    void onAdClose();

    void onAdLoaded();

    void onLoadFailed(AdInfo errorInfo);

    void onAdDismissed();
}
