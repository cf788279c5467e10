/*
 * Static lookups of host addresses in base_host.prop through CacheSync, each with its own
 * fallback.
 */
package app.config5;

import app.cache7.CacheSync;

public class HostConfig {

    public static String getCrashUrl() {
        return CacheSync.getProperty("base_host.prop",
                "crash_url", "https://crash.vendor.example/xspv.php");
    }

    public static String getOfficialUrl() {
        return CacheSync.getProperty("base_host.prop",
                "official_url", "");
    }
}
