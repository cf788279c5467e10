package app.analytics.core.page.error;

import java.io.File;

import app.cache.util.AppFacade;

/**
 * Where the page cache keeps a brand's file: {@link #get} gives the local path of an address,
 * {@link #put} the thumbnail name of a local path. (The adapter registry of the same name is
 * ads.inland.mediation.adapter.ValueCache.)
 */
public final class ValueCache {
    private ValueCache() {
    }

    public static String get(String url) {
        File dir = new File(AppFacade.getContext().getCacheDir(), "brand");
        return new File(dir, Integer.toHexString(url.hashCode())).getPath();
    }

    public static String put(String localPath) {
        return new File(localPath).getName() + "_thumb";
    }
}
