package org.lorvaria.ssplib;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad; the host lays out its texts and image and binds the views. */
public interface ISspNativeAd extends Bidder {
    String getAdTitle();

    String getAdDescription();

    String getAdMainImageUrl();

    String getAdIconUrl();

    String getCallToAction();

    long getExpireTimeMills();

    void setAdEventListener(INativeAdEventListener listener);

    /** Watches {@code container} for the impression and routes clicks on the views to the ad. */
    void bind(ViewGroup container, View clickView, List<View> clickViews);

    void destroy();
}
