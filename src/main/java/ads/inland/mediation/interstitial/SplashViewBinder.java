package ads.inland.mediation.interstitial;

import android.view.ViewGroup;

/**
 * The app's own layout for a splash ad: the view put on the splash page and the id of the group
 * in it that the ad is shown in.
 */
public class SplashViewBinder {
    public final ViewGroup view;
    public final int viewId;

    public SplashViewBinder(ViewGroup view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }
}
