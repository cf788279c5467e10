package app.data.request.impl.network.remote.client;

import android.content.Context;

import java.util.List;

import app.data.request.impl.network.remote.repository.ResourceListRequestTask;

/** The store's resource list request; a cached request is answered from its kept reply. */
public final class StoreResourceListRequest extends StoreClient<ResourceListRequestTask.BucketNode> {
    public boolean cached;
    public String payload;

    public StoreResourceListRequest(Context context) {
        super(context);
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    protected boolean answerFromCache() {
        return cached;
    }

    @Override
    protected ResourceListRequestTask.BucketNode result(List<Object> items, int total) {
        ResourceListRequestTask.BucketNode result = new ResourceListRequestTask.BucketNode();
        result.setItems(items);
        result.setTotal(total);
        result.setLoaded(true);
        return result;
    }
}
