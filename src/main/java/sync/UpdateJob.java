package sync;

import android.content.Context;

import app.cache.base.BaseCache;

/** One of the caches the synchronizer (CacheSyncHandler) keeps in step: the cloud data set "update". */
public class UpdateJob extends BaseCache {
    public UpdateJob(Context context) {
        super(context, "update");
    }
}
