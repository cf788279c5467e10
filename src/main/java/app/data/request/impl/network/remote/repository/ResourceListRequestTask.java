package app.data.request.impl.network.remote.repository;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.media.Md5Utils;
import app.config5.CameraSolidStore;
import app.data.request.impl.network.remote.client.StoreRequestBodies;
import app.data.request.impl.network.remote.client.StoreResourceListRequest;

public final class ResourceListRequestTask extends BaseRequestTask<ResourceListRequestTask.CacheRegistry, ResourceListRequestTask.BucketNode> {

    public final Context context;
    public StoreResourceListRequest networkException;

    public ResourceListRequestTask(Context context) {
        super();
        this.context = context;
        this.networkException = new StoreResourceListRequest(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void execute(CacheRegistry request) {
        if (request != null) {
            String str = null;
            try {
                Integer sourceId = request.getSourceId();
                Integer targetId = request.getTargetId();
                Integer type = request.getType();
                Integer level = request.getLevel();
                Integer count = request.getCount();

                // If signing throws, the exception is swallowed and the request still goes out
                // with a null body.
                str = StoreRequestBodies.Companion.signRequest(sourceId, targetId, type, level, count);
            } catch (Exception e) {}

            // Uses the base URL here, while the category task reads the API URL.
            String requestUrl = CameraSolidStore.getInstance(this.getContext()).getBaseUrl();
            if (this.networkException != null) {
                // The listener is copied on each run, so a listener set after start does not reach
                // this request.
                this.networkException.setListener(this.getListener());
            }

            // Cache key from the base URL and every field in order; a null field appears as
            // "null". For example, 5, 7, 1, 2, 10 gives the URL followed by "571210".
            String rKey = requestUrl + request.getSourceId() + request.getTargetId() + request.getType() + request.getLevel() + request.getCount();
            // Only type 1 gets an MD5 of the key and is marked not cacheable; every other type,
            // null included, is marked cacheable.
            if (request.getType() != null && request.getType() == 1) {
                if (this.networkException != null) {
                    byte[] data = rKey.getBytes(StandardCharsets.UTF_8);
                    this.networkException.setMd5(Md5Utils.getDataMd5(data));
                }
                if (this.networkException != null) {
                    this.networkException.setCacheable(false);
                }
            } else if (this.networkException != null) {
                this.networkException.setCacheable(true);
            }

            if (this.networkException != null) {
                // cached is never set by the constructor, so it is false until setCached is
                // called.
                this.networkException.setCached(request.isCached());
            }

            if (this.networkException != null) {
                this.networkException.setPayload(rKey);
            }

            if (this.networkException != null) {
                // getCallback throws if no callback has been set, and that happens only after the
                // fields above are already updated.
                this.networkException.request(requestUrl, str, this.getCallback());
            }
        }
    }

    public static final class CacheRegistry implements EventSender {

        public Integer sourceId;
        public Integer targetId;
        public Integer type;
        public Integer level;
        public Integer count;
        public boolean cached;

        /**
         * type, level and count are taken as int and boxed, so a new request never holds null for
         * them.
         */
        public CacheRegistry(Integer sourceId, Integer targetId, int type, int level, int count) {
            this.sourceId = sourceId;
            this.targetId = targetId;
            this.type = type;
            this.level = level;
            this.count = count;
        }

        public final Integer getType() { return this.type; }
        public final Integer getLevel() { return this.level; }
        public final Integer getCount() { return this.count; }
        public final Integer getSourceId() { return this.sourceId; }
        public final Integer getTargetId() { return this.targetId; }
        public final boolean isCached() { return this.cached; }
        public final void setCached(boolean cached) { this.cached = cached; }
    }

    public static final class BucketNode implements FrameListener2 {

        public List<?> items;
        public boolean loaded;

        public final List<?> getItems() { return this.items; }
        public final boolean isLoaded() { return this.loaded; }
        public final void setLoaded(boolean loaded) { this.loaded = loaded; }
        public final void setItems(List<?> items) { this.items = items; }

        // The following values are accepted but not stored.
        public final void setCode(Integer code) {}
        public final void setPage(Integer page) {}
        public final void setPageSize(Integer pageSize) {}
        public final void setTotal(Integer total) {}
    }
}
