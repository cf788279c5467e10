package app.cache.impl;

import android.content.Context;

import app.cache.base.BaseCache;

/** The remote settings' cloud data set, one of the caches the synchronizer (sync.CacheSyncHandler) keeps in step. */
public class RemoteConfigCache extends BaseCache {
    public RemoteConfigCache(Context context) {
        super(context, "remote_config");
    }
}
