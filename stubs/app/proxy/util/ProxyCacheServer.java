/*
 * Stand-in for the video cache library's local caching proxy server (AndroidVideoCache, not
 * served by a registry here). It holds the settings its builder was given; it serves nothing.
 */
package app.proxy.util;

import android.content.Context;

import java.io.File;

import app.proxy.util.naming.FileNameGenerator;

public class ProxyCacheServer {
    public final Context context;
    public final FileNameGenerator fileNameGenerator;
    public final File cacheDirectory;
    public final int maxCacheFilesCount;

    ProxyCacheServer(ProxyCacheBuilder builder) {
        this.context = builder.context;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.cacheDirectory = builder.cacheDirectory;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /**
     * This stand-in serves nothing, so a URL is never proxied: the caller plays the original URL.
     */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    /** Nothing is ever registered with this stand-in, so there is nothing to remove. */
    public void unregisterCacheListener(CacheListener listener, String url) {
    }

    public static final class ProxyCacheBuilder {
        final Context context;
        FileNameGenerator fileNameGenerator;
        File cacheDirectory;
        int maxCacheFilesCount;

        public ProxyCacheBuilder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public ProxyCacheBuilder setFileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public ProxyCacheBuilder setCacheDirectory(File directory) {
            this.cacheDirectory = directory;
            return this;
        }

        public ProxyCacheBuilder setMaxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public ProxyCacheServer build() {
            return new ProxyCacheServer(this);
        }
    }
}
