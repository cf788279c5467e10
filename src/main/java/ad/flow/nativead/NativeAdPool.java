package ad.flow.nativead;

import java.util.HashMap;
import java.util.Map;

import ad.interstitial.NativeAdBinder;

/**
 * The feed native ads that a screen loaded but never used, kept by ad position id so that the
 * next {@link FlowNativeAdManager} of the position shows one without a new request. Taking an ad
 * removes it, so two managers never share one.
 */
public final class NativeAdPool {
    private static final Map<String, NativeAdBinder> pool = new HashMap<>();

    private NativeAdPool() {
    }

    /** The pooled ad of the position, removed from the pool; null when none can still be shown. */
    public static synchronized NativeAdBinder take(String positionId) {
        NativeAdBinder binder = pool.remove(positionId);
        if (binder == null || binder.isNativeAdDestroyed() || binder.isExpired()) {
            return null;
        }
        return binder;
    }

    /** Keeps an unused ad for the position; nothing is kept for a missing ad or position. */
    public static synchronized void put(String positionId, NativeAdBinder binder) {
        if (positionId == null || binder == null) {
            return;
        }
        pool.put(positionId, binder);
    }
}
