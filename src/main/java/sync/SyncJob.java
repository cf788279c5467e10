package sync;

import android.content.Context;

import app.cache.base.BaseCache;

/** One of the caches the synchronizer (CacheSyncHandler) keeps in step: the cloud data set "sync". */
public class SyncJob extends BaseCache {
    public SyncJob(Context context) {
        super(context, "sync");
    }
}
