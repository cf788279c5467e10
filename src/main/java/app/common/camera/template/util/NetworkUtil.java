package app.common.camera.template.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.cache.util.AppFacade;
import app.cache7.CacheSync;

/**
 * Whether the device is online, and which sections of the template home the cloud configuration
 * (CacheSync) switches on; each section is on until the configuration says otherwise.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppFacade.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static boolean flag(String key) {
        return CacheSync.getInt(key, 1) == 1;
    }

    public static boolean isTopTagsEnabled() {
        return flag("home_top_tags_enable");
    }

    public static boolean isFeedTagsEnabled() {
        return flag("home_feed_tags_enable");
    }

    public static boolean isFeedTagsOnceEnabled() {
        return flag("home_feed_tags_once_enable");
    }

    public static boolean isFromCacheEnabled() {
        return flag("home_from_cache_enable");
    }

    public static boolean isTagNamesEnabled() {
        return flag("home_tag_names_enable");
    }
}
