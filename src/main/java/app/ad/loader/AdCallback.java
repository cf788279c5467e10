package app.ad.loader;

import app.ad.sdk.core.BaseAdCallback;

public interface AdCallback extends BaseAdCallback {

    /** Same as onAdLoaded. */
    default void onLoaded() {
        onAdLoaded();
    }

}
