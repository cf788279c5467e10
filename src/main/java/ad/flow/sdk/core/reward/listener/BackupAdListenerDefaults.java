package ad.flow.sdk.core.reward.listener;

import ad.interstitial.InlandFullScreenAd;

/** The listeners' default handling of the backup's ad: nothing is done with it. */
public final class BackupAdListenerDefaults {
    private BackupAdListenerDefaults() {
    }

    public static void onFullScreenAd(RewardBackupInterstitialListener listener, InlandFullScreenAd ad) {
    }
}
