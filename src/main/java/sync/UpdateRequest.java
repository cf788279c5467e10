package sync;

import android.content.Context;

import app.cache.base.BaseCache;
import app.cache.impl.RemoteConfigCache;
import app.cache5.ApiRequestBase;

/** The app update check's request, sent for the remote settings' data set. */
public final class UpdateRequest extends ApiRequestBase {
    public final BaseCache.LoadRequest loadRequest;

    public UpdateRequest(Context context, RemoteConfigCache cache, BaseCache.LoadRequest loadRequest) {
        super(context, "update", cache);
        this.loadRequest = loadRequest;
        loadRequest.cacheInfo = cache;
    }
}
