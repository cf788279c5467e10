package ad.interstitial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.inland.mediation.request.AdLoadCallback;
import ads.inland.mediation.request.FullScreenAdListener;

/**
 * Request lifecycle hooks. The defaults do nothing or pass the given callback through unchanged.
 */
public abstract class FullScreenAdTap {

    public void onStart(@NonNull InlandFullScreenAd adRequest, @Nullable String adUnitId) {
    }

    @CheckResult
    @Nullable
    public AdLoadCallback onLoad(@NonNull InlandFullScreenAd adRequest, @Nullable AdLoadCallback loadCallBack, @Nullable String adUnitId) {
        // The returned callback replaces the one passed in, and null is allowed. Overriders must
        // return a value rather than only inspect it.
        return loadCallBack;
    }

    @CheckResult
    @Nullable
    public FullScreenAdListener onListener(@NonNull InlandFullScreenAd adRequest, @Nullable FullScreenAdListener listener, @Nullable String adUnitId) {
        return listener;
    }

    /**
     * isLast tells whether this failure is the final one for the request, so end-of-request
     * handling can wait until it is true.
     */
    public void onFailed(@NonNull InlandFullScreenAd adRequest, @Nullable NativeInterstitialLayout error, boolean isLast) {
    }

    public void onEnd(@NonNull InlandFullScreenAd adRequest, @Nullable String adUnitId) {
    }

    /**
     * Pause and resume are optional no-ops, so an override needs only the events it uses.
     */
    public void onPause(@NonNull InlandFullScreenAd adRequest, @Nullable String adUnitId) {

    }

    public void onResume(@NonNull InlandFullScreenAd adRequest, @Nullable String adUnitId) {

    }
}
