package ad.mediation.interstitial.core;

/** The show listener of a loaded native ad: impression, click, dismissal, or a failure to show. */
public interface AdListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdError();
}
