/*
 * Stand-in for the video cache library's cache progress listener (AndroidVideoCache, not served
 * by a registry here): told how much of a URL's file is cached.
 */
package app.proxy.util;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
