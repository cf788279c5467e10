package com.app.core.feature.share;

import app.config3.ShareAppsListener;
import app.config3.ShareCallbacks;

/** The share-app picker screen: shows the apps its presenter loads and is handed that presenter. */
public interface ShareView extends ShareAppsListener {
    void setPresenter(ShareCallbacks shareCallbacks);

    @Override
    default void accept(ShareCallbacks item) {
        setPresenter(item);
    }
}
