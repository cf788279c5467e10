package app.cache.core.cache;

import android.content.Context;

import app.cache.base.BaseCache;

/** The notifications' cloud data set, one of the caches the synchronizer (sync.CacheSyncHandler) keeps in step. */
public class NotificationSyncTask extends BaseCache {
    public NotificationSyncTask(Context context) {
        super(context, "notification");
    }
}
