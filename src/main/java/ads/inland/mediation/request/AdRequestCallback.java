package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;

/**
 * Response listener that also receives the ad info on response.
 */
public interface AdRequestCallback extends AdResponseListener {
    void onAdResponse(@NonNull AdInfo ad);
}
