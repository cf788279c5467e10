package ad.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Observes full-screen ad requests (interstitial and reward); register through
 * {@link ListenerRegistry}.
 */
public interface AdEventListener {

    void onLoad(@NonNull Request2 request, @Nullable String adUnitId);

    void onShow(@NonNull Request2 request, @Nullable String adUnitId);
}
