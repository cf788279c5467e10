package app.ad.sdk.core;

/**
 * Events of an ad on screen, in the order they can happen: loaded, shown (impression), clicked,
 * skipped, dismissed, or failed to show.
 */
public interface BaseAdCallback {
    void onAdLoaded();

    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow();

    /** The user skipped the ad; it is dismissed next, so listeners usually act on onAdDismissed. */
    default void onAdSkipped() {
    }
}
