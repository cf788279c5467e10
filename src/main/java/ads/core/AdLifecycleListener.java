package ads.core;

/**
 * Listener for ad events.
 */
public interface AdLifecycleListener {

    /**
     * Called when the ad records an impression.
     */
    void onAdImpression();

    /**
     * Called when the user clicks on the ad.
     */
    void onAdClicked();

    /**
     * Called when the ad is dismissed.
     */
    void onAdDismissed();

    /**
     * Called when the ad is loaded.
     */
    void onAdLoaded();
}
