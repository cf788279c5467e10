package app.sdk.core.feature.content.loader.model;

import app.sdk.core.feature.content.loader.error.ErrorCode;

/** The content loader's callbacks. */
public final class Callbacks {
    private Callbacks() {
    }

    /** A page load's outcome: a fresh cached page, the network's page, or a failure. */
    public interface EventTracker<T> {
        void onCacheLoaded(T data);

        void onSuccess(T data);

        void onFailure(ErrorCode code);
    }
}
