/*
 * Gives an ad loader hook points around a load: onSlot and onResponse may replace the slot or
 * response listener and by default return them unchanged, while the load start, end and failure
 * hooks do nothing. Subclasses override only what they need.
 */
package ad.interstitial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;

/**
 * NativeAdCallback
 * Hooks around an ad loader; the defaults do nothing or return the value passed in.
 */
public abstract class NativeAdCallback {

    /**
     * Callers should use the returned slot, which may be null, in place of the one passed in.
     */
    @CheckResult
    @Nullable
    public AdSlot2 onSlot(@NonNull Request2 loader, AdSlot2 slot, @Nullable String adUnitId) {
        return slot;
    }

    @CheckResult
    @Nullable
    public AdResponseListener onResponse(@NonNull Request2 loader, @Nullable AdResponseListener listener, @Nullable String adUnitId) {
        return listener;
    }

    public void onLoadStart(@NonNull Request2 loader, @Nullable String adUnitId) {
    }

    public void onLoadEnd(@NonNull Request2 loader) {
    }

    public void onLoadFailed(@NonNull Request2 loader, @Nullable String adUnitId) {

    }
}
