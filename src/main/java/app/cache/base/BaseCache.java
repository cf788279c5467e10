package app.cache.base;

import android.content.Context;

/**
 * One cloud data set the app keeps in step with the config server: its name is the path of its
 * request on the server (see app.cache5.ApiRequestBase).
 */
public class BaseCache {
    public final Context context;
    public final String cacheName;
    /** The same as cacheName. */
    public final String name;

    public BaseCache(Context context, String cacheName) {
        this.context = context;
        this.cacheName = cacheName;
        this.name = cacheName;
    }

    /** How a load was asked for. */
    public static final class Options {
        /** True when the user asked for it rather than the schedule. */
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** One load of a cache, as the analytics events name its source. */
    public static final class LoadRequest {
        public final Options options;
        /** The data set loaded. */
        public BaseCache cacheInfo;

        public LoadRequest(boolean manual) {
            this.options = new Options(manual);
        }

        public boolean isEnabled() {
            return options.enabled;
        }
    }
}
