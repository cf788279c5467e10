package app.base.scan.module.photo;

import app.cache7.CacheSync;

/** How long a scan's result is kept, in seconds (the cloud file's "scan_cache_ttl", two hours by default). */
public final class ScanCacheTtl {
    private ScanCacheTtl() {
    }

    public static int getTtl() {
        return CacheSync.getInt("scan_cache_ttl", 7200);
    }
}
