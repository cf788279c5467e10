package org.lorvaria.ssplib;

/** Events of a shown splash ad. */
public interface ISplashAdEventListener {
    void onImpression();

    void onClick();

    void onSkipClick();

    void onTimeOver();
}
