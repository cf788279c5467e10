package org.lorvaria.ssplib;

import android.widget.ImageView;

/** Loads the splash image into its view; the host app supplies it. */
public interface ISplashImageLoader {
    void loadImage(String url, ImageView view);

    void cancel(String url, ImageView view);
}
