package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;

/**
 * Adds an item click carrying a non-null AdInfo.
 */
public interface AdItemCallback extends AdContent {
    void onItemClick(@NonNull AdInfo info);

    /** A load error, as the inland loaders hand it on. */
    default void onItemEvent(ads.inland.mediation.base.util.AdErrorInfo error) {
    }
}
