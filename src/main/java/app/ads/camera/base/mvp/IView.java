package app.ads.camera.base.mvp;

import android.content.Context;

/** A page a presenter drives: its context, and the ad it shows or clears. */
public interface IView {
    Context getContext();

    void clearAd();

    void showAd();
}
