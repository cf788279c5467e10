package app.ads.camera.item.resource;

import app.cache.util.AppFacade;

/**
 * The app's own resources, read through the application context.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getString(int resId) {
        return AppFacade.getContext().getString(resId);
    }
}
