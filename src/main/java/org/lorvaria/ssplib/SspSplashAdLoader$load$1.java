package org.lorvaria.ssplib;

public final class SspSplashAdLoader$load$1 implements IAdLoadListener {
    public final ISplashAdLoadListener listener;

    public SspSplashAdLoader$load$1(ISplashAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSspOfferFailed(String errorMsg, int errorCode) {
        this.listener.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSspOfferLoaded(SspAdOffer offer) {
        this.listener.onAdLoaded(new SspSplashAd(offer));
    }
}
