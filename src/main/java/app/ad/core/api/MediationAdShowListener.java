package app.ad.core.api;

/**
 * Events of a loaded mediation ad (rewarded, interstitial or native) once it is asked to show:
 * it made its impression, was clicked, was closed, or could not be shown at all.
 */
public interface MediationAdShowListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    /** The ad could not be shown (ads switched off, not ready, no activity, expired). */
    void onAdFailed();
}
