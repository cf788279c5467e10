/*
 * Static bind entry point for a listener and a full-screen ad; calling it has no effect.
 */
package ad.flow.nativead.sdk.core.listener;

import ad.interstitial.InlandFullScreenAd;

public final class AdBinder {
    public static void bind(AdListener listener, InlandFullScreenAd ad) {
    }
}
