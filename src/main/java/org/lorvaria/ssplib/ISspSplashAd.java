package org.lorvaria.ssplib;

import android.content.Context;
import android.view.View;

/** A loaded splash ad. */
public interface ISspSplashAd extends Bidder {
    /** The splash view; the loader loads its image. */
    View inflate(Context context, ISplashImageLoader loader);

    void setAdEventListener(ISplashAdEventListener listener);

    long getExpireTimeMills();

    String getClickType();

    void destroy();
}
