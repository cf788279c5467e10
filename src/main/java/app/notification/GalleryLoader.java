package app.notification;

import app.feature.core.helper.api.AdErrorInfo;

/** Starts a share request of a gallery picture. */
public final class GalleryLoader {
    private GalleryLoader() {
    }

    public static AdErrorInfo create() {
        return new AdErrorInfo();
    }
}
