package org.lorvaria.ssplib;

/** Told the outcome of one offer request. */
public interface IAdLoadListener {
    void onSspOfferLoaded(SspAdOffer offer);

    void onSspOfferFailed(String errorMsg, int errorCode);
}
