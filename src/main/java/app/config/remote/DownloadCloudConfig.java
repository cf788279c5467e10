package app.config.remote;

import android.content.Context;

import app.cache7.CacheSync;

/** The download module's cloud settings: connect and read timeouts, chunks, attempts and retries. */
public final class DownloadCloudConfig {
    private DownloadCloudConfig() {
    }

    public static int getConnectTimeoutMillis(Context context) {
        return CacheSync.getInt("download_connect_timeout", 20000);
    }

    public static int getTimeoutMillis(Context context) {
        return CacheSync.getInt("download_read_timeout", 20000);
    }

    public static int getDefaultChunkCount(Context context) {
        return Math.max(1, CacheSync.getInt("download_chunk_count", 3));
    }

    public static int getMaxAttempts(Context context) {
        return CacheSync.getInt("download_max_attempts", 5);
    }

    public static int getMaxRetries(Context context) {
        return CacheSync.getInt("download_max_retries", 3);
    }
}
