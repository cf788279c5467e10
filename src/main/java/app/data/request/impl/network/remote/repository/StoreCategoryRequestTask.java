/*
 * Sends one paged store-category request. execute takes a BasePrefsStub holding group, category
 * and page ids and signs them into a request body. It reads the API URL from CameraSolidStore,
 * then sets up the StoreRequest with the base task's listener, a key, that key's MD5 and the
 * enabled flag. Only after that does it issue the request with the base task's callback.
 * OnShareListener holds a result list and a loaded flag.
 */
package app.data.request.impl.network.remote.repository;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

import app.media.Md5Utils;
import app.config5.CameraSolidStore;
import app.data.request.impl.network.remote.client.StoreRequestBodies;
import app.data.request.impl.network.remote.client.StoreRequest;

public final class StoreCategoryRequestTask extends BaseRequestTask<StoreCategoryRequestTask.BasePrefsStub, StoreCategoryRequestTask.OnShareListener> {

    public final Context context;
    public final String tag;
    public boolean debug;
    public StoreRequest storeRequest;

    public StoreCategoryRequestTask(Context context) {
        super();
        this.context = context;
        this.tag = "StoreCategoryRepository";
        // The StoreRequest is created once here and reused on every execute call, so each call
        // overwrites its listener, key, md5 and enabled state.
        this.storeRequest = new StoreRequest(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void execute(BasePrefsStub request) {
        // A null request sends nothing and leaves the StoreRequest untouched.
        if (request != null) {
            // If signing throws JSONException, the exception is dropped and str stays null, and
            // that null is the body passed to request.
            String str = null;
            try {
                str = StoreRequestBodies.Companion.signParams(request.getGroupId(), request.getCategoryId(), request.getPageNum());
            } catch (JSONException e) {}

            String requestUrl = CameraSolidStore.getInstance(this.getContext()).getApiUrl();
            if (this.storeRequest != null) {
                this.storeRequest.setListener(this.getListener());
            }

            // The key concatenates the URL, the three ids and ".3" with no separators. For
            // example, URL "u" with group 1, category 2 and page 3 gives "u123.3", and a null id
            // appears as "null".
            String rKey = requestUrl + request.getGroupId() + request.getCategoryId() + request.getPageNum() + ".3";
            if (this.debug) {
                Log.d(this.tag, "=========rKey=========" + rKey);
            }

            if (this.storeRequest != null) {
                this.storeRequest.setKey(rKey);
            }

            if (this.storeRequest != null) {
                // The MD5 is taken over the key's UTF-8 bytes, so the same URL and ids always give
                // the same md5.
                byte[] data = rKey.getBytes(StandardCharsets.UTF_8);
                String md5 = Md5Utils.getDataMd5(data);
                this.storeRequest.setMd5(md5);
            }

            if (this.storeRequest != null) {
                this.storeRequest.setEnabled(request.isEnabled());
            }

            if (this.storeRequest != null) {
                this.storeRequest.request(requestUrl, str, this.getCallback());
            }
        }
    }

    /**
     * Request parameters for execute. enabled starts true and is passed on through setEnabled.
     */
    public static final class BasePrefsStub implements EventSender {

        public boolean enabled;
        public Integer groupId;
        public Integer categoryId;
        public Integer pageNum;

        public BasePrefsStub(Integer groupId, Integer categoryId, Integer pageNum) {
            this.enabled = true;
            this.groupId = groupId;
            this.categoryId = categoryId;
            this.pageNum = pageNum;
        }

        public final Integer getGroupId() { return this.groupId; }
        public final Integer getPageNum() { return this.pageNum; }
        public final Integer getCategoryId() { return this.categoryId; }
        public final boolean isEnabled() { return this.enabled; }
    }

    /**
     * Result holder with a mutable item list and a loaded flag; items is null until setItems is
     * called.
     */
    public static final class OnShareListener implements FrameListener2 {

        public List<?> items;
        public boolean loaded;

        public final List<?> getItems() { return this.items; }
        public final boolean isLoaded() { return this.loaded; }
        public final void setLoaded(boolean loaded) { this.loaded = loaded; }
        public final void setItems(List<?> items) { this.items = items; }

        // Accepted but not stored.
        public final void setTotal(Integer total) {}
    }
}
