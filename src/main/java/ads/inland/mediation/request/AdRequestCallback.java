package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;

/**
 * Response listener that is also told the error of a failed load.
 */
public interface AdRequestCallback extends AdResponseListener {
    void onError(@NonNull AdInfo error);

    /** A load error, as the inland loaders hand it on: the same as {@link #onError}. */
    default void onCallbackEvent(ads.inland.mediation.base.util.AdErrorInfo error) {
        onError(new AdInfo(error.code, error.message));
    }
}
