package com.sdk.core.app.cache.page.model.listener;

import com.sdk.core.app.cache.page.code.ResultCode;

/** The outcome of a page request: a cached page first (maybe), then the network's page or a failure. */
public interface Callback<T> {
    void onCacheLoaded(T data);

    void onSuccess(T data);

    void onFailure(ResultCode code);
}
