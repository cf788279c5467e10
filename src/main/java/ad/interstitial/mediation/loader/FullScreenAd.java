package ad.interstitial.mediation.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.inland.mediation.request.AdSlot2;

/**
 * A loaded full-screen ad (interstitial or reward) as an ad network's adapter delivers it.
 */
public interface FullScreenAd {

    /** Receives the shown, clicked, dismissed and reward events of the ad. */
    void setActionListener(@Nullable AdSlot2 listener);

    void show(@NonNull Activity activity);

    boolean isExpired();

    void destroy();

    /** The source tag of the adapter that loaded the ad. */
    String getSourceTag();
}
