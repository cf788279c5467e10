package app.data.request.impl.network.remote.client;

import android.content.Context;

import java.util.List;

import app.data.request.impl.network.remote.repository.StoreCategoryRequestTask;

/** The store's category page request; with the key's cache enabled its reply is kept. */
public final class StoreRequest extends StoreClient<StoreCategoryRequestTask.OnShareListener> {
    public String key;

    public StoreRequest(Context context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.cacheable = enabled;
    }

    @Override
    protected StoreCategoryRequestTask.OnShareListener result(List<Object> items, int total) {
        StoreCategoryRequestTask.OnShareListener result = new StoreCategoryRequestTask.OnShareListener();
        result.setItems(items);
        result.setTotal(total);
        result.setLoaded(true);
        return result;
    }
}
