package app.ad.loader;

import app.ad.sdk.core.BaseAdCallback;

public interface AdCallback extends BaseAdCallback {

    /** Same as onAdLoaded. */
    default void onLoaded() {
        onAdLoaded();
    }

    /** The ad could not be shown: its switch is off or it is not ready; same as onAdFailedToShow. */
    default void onError() {
        onAdFailedToShow();
    }

}
