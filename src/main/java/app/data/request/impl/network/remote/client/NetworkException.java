package app.data.request.impl.network.remote.client;

import android.content.Context;

import java.util.List;

import app.data.request.impl.network.remote.repository.EventTracker;

/** The store's resource list request; a cached request is answered from its kept reply. */
public final class NetworkException extends StoreClient<EventTracker.BucketNode> {
    public boolean cached;
    public String payload;

    public NetworkException(Context context) {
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
    protected EventTracker.BucketNode result(List<Object> items, int total) {
        EventTracker.BucketNode result = new EventTracker.BucketNode();
        result.setItems(items);
        result.setTotal(total);
        result.setLoaded(true);
        return result;
    }
}
