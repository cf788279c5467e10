package org.lorvaria.ssplib;

/** Events of a bound native ad. */
public interface INativeAdEventListener {
    void onImpression();

    void onClick();
}
