/*
 * Callback that receives a loaded map of cache entries or an error code.
 */
package app.cache.callback;

import java.util.Map;

import app.ads.util.ErrorCode;
import app.library.model.CacheEntry;

public interface LoadCallback {
    void onSuccess(Map<String, CacheEntry> map);

    void onError(ErrorCode errorCode);
}
