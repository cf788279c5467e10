package app.core.base.feature.storage;

import android.content.Context;

import java.io.File;

import app.cache.util.AppFacade;

/**
 * The app's folders: its cache, and its folder on external storage (null when there is none).
 */
public final class StoragePaths {
    public static final String cacheDir;
    public static final String externalDir;

    static {
        Context context = AppFacade.getContext();
        File cache = context == null ? null : context.getCacheDir();
        File external = context == null ? null : context.getExternalFilesDir(null);
        cacheDir = cache == null ? null : cache.getAbsolutePath();
        externalDir = external == null ? null : external.getAbsolutePath();
    }

    private StoragePaths() {
    }
}
