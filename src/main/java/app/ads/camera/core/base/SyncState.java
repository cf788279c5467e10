package app.ads.camera.core.base;

import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.deeplink.DeepLinkHandler;

/**
 * Connects the app's shared parts once the app is up; initAds installs the handler through which
 * ads, notifications and web pages open the app's own links.
 */
public final class SyncState {
    public static final SyncState sync = new SyncState();

    private SyncState() {
    }

    public final void initAds(DeepLinkHandler handler) {
        SharedDeepLinkHandler.INSTANCE.setNavObject(handler);
    }
}
