package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;

/**
 * Response listener that is also told the error of a failed load.
 */
public interface AdRequestCallback extends AdResponseListener {
    void onError(@NonNull AdInfo error);
}
