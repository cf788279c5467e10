package app.kit.camera.media.text;

import app.cache.util.AppFacade;

/** Texts of the face effects, by resource id. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String getString(int resId) {
        return AppFacade.getContext().getString(resId);
    }
}
