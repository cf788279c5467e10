package com.filter.camera.lite.store.remote.api;

import android.content.Context;

import java.util.List;

import app.data.request.impl.network.remote.client.StoreClient;
import app.data.request.impl.network.remote.error.RequestError;
import app.data.request.impl.network.remote.repository.BaseRequestTask;
import com.filter.camera.lite.store.remote.repository.SignedStoreRequest;

/**
 * The store list request of the fetch generation: posts the signed body to the request URL and
 * keeps the reply; with a cache key, a refresh is answered from the kept reply.
 */
public final class DataLayer extends StoreClient<SignedStoreRequest.Holder> {
    public boolean refresh;
    public String tabUrl;
    public String requestKey;
    public boolean enabled = true;
    /** The last reply's result, null until one came. */
    public SignedStoreRequest.Holder result;

    public DataLayer(Context context) {
        super(context);
    }

    public void setLoading(boolean loading) {
        this.cacheable = loading;
    }

    public void setCacheKey(String key) {
        setMd5(key);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setTabAdapter(String url) {
        this.tabUrl = url;
    }

    public void setRequestKey(String key) {
        this.requestKey = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void loadData(String requestUrl, String body, String tag) {
        request(requestUrl, body, new BaseRequestTask.Callback<SignedStoreRequest.Holder>() {
            @Override
            public void onError(RequestError response) {
            }

            @Override
            public void onSuccess(SignedStoreRequest.Holder response) {
                response.setTag(tag);
                result = response;
            }

            @Override
            public void onComplete(SignedStoreRequest.Holder response) {
            }
        });
    }

    @Override
    protected boolean answerFromCache() {
        return refresh;
    }

    @Override
    protected SignedStoreRequest.Holder result(List<Object> items, int total) {
        SignedStoreRequest.Holder holder = new SignedStoreRequest.Holder();
        holder.setItems(items);
        holder.setFlag(true);
        return holder;
    }
}
