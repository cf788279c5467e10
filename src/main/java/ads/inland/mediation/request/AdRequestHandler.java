package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;
import ads.inland.mediation.adapter.base.AdListener;

/**
 * Listener that also receives the loaded ad info.
 */
public interface AdRequestHandler extends AdListener {
    void onAdLoaded(@NonNull AdInfo ad);

    /** A load error, as the inland loaders hand it on. */
    default void onRequestEvent(ads.inland.mediation.base.util.AdErrorInfo error) {
    }
}
