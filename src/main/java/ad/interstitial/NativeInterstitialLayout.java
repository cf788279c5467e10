package ad.interstitial;

import android.os.SystemClock;
import android.view.ViewGroup;

/**
 * The app's own layout for a native ad shown as an interstitial: its container and the ids of the
 * views in it that the ad's title, description, icon, media, call to action, ad-choice mark and
 * close button go to. It serves for {@link #EXPIRE_MILLIS} after it was made.
 */
public class NativeInterstitialLayout {
    /** How long a layout may wait for the ad it was made for. */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    public final ViewGroup adContainer;
    public int titleId;
    public int descId;
    public int iconId;
    public int mediaId;
    public int ctaId;
    public int choiceId;
    /** 0 when the layout has no close button. */
    public int closeId;
    public final long createTime = SystemClock.elapsedRealtime();

    public NativeInterstitialLayout(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - createTime > EXPIRE_MILLIS;
    }
}
