package org.lorvaria.ssplib;

/** A loaded interstitial ad. */
public interface IInterstitialAd extends Bidder {
    void setAdEventListener(IInterstitialAdEventListener listener);

    String getClickType();

    long getExpireTimeMills();

    void show();

    void destroy();
}
