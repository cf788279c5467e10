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

    // The cache synchronizer's (sync.CacheSyncHandler) members: a cache loads its cloud file (see
    // CloudManager.prefetch) and refreshes by telling its readers again.
    /** True while a load runs. */
    public boolean busy;

    public boolean isReady() {
        return context != null;
    }

    /** Whether a cache loads on any flag; one that loads only when forced says false. */
    public boolean isOptional() {
        return true;
    }

    public void load(LoadRequest request) {
        request.cacheInfo = this;
        CloudManager.INSTANCE.prefetch(cacheName);
    }

    public void refresh() {
        CloudManager.INSTANCE.sendUpdate(context, cacheName);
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

        /** A load the cache synchronizer (sync.CacheSyncHandler) asks for: forced flags count as asked for. */
        public LoadRequest(sync.SyncReason flag) {
            this(flag.force);
            this.flag = flag;
        }

        /** Why the synchronizer asked, or null. */
        public sync.SyncReason flag;

        /** Whether the load was asked for, as the synchronizer reads it. */
        public boolean getCacheName() {
            return isEnabled();
        }

        public boolean isEnabled() {
            return options.enabled;
        }
    }
}
