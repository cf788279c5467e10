package com.filter.camera.lite.store.remote.repository;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.config5.CameraSolidStore;
import com.filter.camera.lite.store.remote.api.StoreListRequestBody;
import com.filter.camera.lite.store.remote.api.DataLayer;
import app.media.Md5Utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request task that builds a signed path and a request key from a Companion's parameters, then
 * hands both to a DataLayer to load.
 */
public final class SignedStoreRequest extends BaseStoreRequestTask<SignedStoreRequest.Companion, SignedStoreRequest.Holder> {
    public final Context context;
    public DataLayer layer;

    public SignedStoreRequest(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.layer = new DataLayer(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void fetch(Companion companion) {
        // Stays null when signing throws, so loadData still runs but gets a null path.
        String path;
        // A null companion makes fetch a no-op; nothing is configured or loaded.
        if (companion != null) {
            try {
                path = StoreListRequestBody.signer.sign(companion.getType(), companion.getId(), companion.getPage(), companion.getCount(), companion.getSize());
            } catch (Exception unused) {
                path = null;
            }
            String classifyTree = CameraSolidStore.getInstance(getContext()).getClassifyTree();
            // The request key is the classify tree followed by type, id, page, count and size with
            // no separators. For tree "t", type 1, id 2, page 3, count 1 and size 20, it is
            // "t12320".
            String str = classifyTree + companion.getType() + companion.getId() + companion.getPage() + companion.getCount() + companion.getSize();
            // Only a count of exactly 1 gets an MD5 cache key and runs with loading off. A null or
            // any other count skips the cache key, so an earlier one on the layer is left in
            // place.
            if (companion.getCount() == null || companion.getCount().intValue() != 1) {
                DataLayer layer2 = this.layer;
                if (layer2 != null) {
                    layer2.setLoading(true);
                }
            } else {
                DataLayer layer22 = this.layer;
                if (layer22 != null) {
                    // The key is hashed over UTF-8 bytes so the digest doesn't change with the
                    // platform's default charset.
                    byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    layer22.setCacheKey(Md5Utils.md5(bytes));
                }
                DataLayer layer23 = this.layer;
                if (layer23 != null) {
                    layer23.setLoading(false);
                }
            }
            // These setters run before loadData so the layer has its refresh flag, URL, request
            // key and enabled state when the load starts.
            DataLayer layer24 = this.layer;
            if (layer24 != null) {
                layer24.setRefresh(companion.isLoaded());
            }
            DataLayer layer25 = this.layer;
            if (layer25 != null) {
                layer25.setTabAdapter(getUrl());
            }
            DataLayer layer26 = this.layer;
            if (layer26 != null) {
                layer26.setRequestKey(str);
            }
            DataLayer layer27 = this.layer;
            if (layer27 != null) {
                layer27.setEnabled(companion.isEnabled());
            }
            // A null layer ends fetch here, so it never reaches loadData.
            DataLayer layer28 = this.layer;
            if (layer28 == null) {
                return;
            }
            // The classify tree doubles as the request URL and must be non-null here, or the check
            // throws.
            Intrinsics.checkNotNullExpressionValue(classifyTree, "requestUrl");
            layer28.loadData(classifyTree, path, getTag());
        }
    }

    /**
     * Request parameters for one fetch. All five values are boxed at construction, so they are
     * non-null unless a field is reassigned later.
     */
    public static final class Companion implements BaseStoreRequestTask.Listener {
        public Integer count;
        /**
         * Enabled by default; setEnabled before fetch to send a disabled request.
         */
        public boolean enabled = true;
        public Integer id;
        public boolean loaded;
        public Integer page;
        public Integer size;
        public Integer type;

        public Companion(int i, int i2, int i3, int i4, int i5) {
            this.type = Integer.valueOf(i);
            this.id = Integer.valueOf(i2);
            this.page = Integer.valueOf(i3);
            this.count = Integer.valueOf(i4);
            this.size = Integer.valueOf(i5);
        }

        public final Integer getCount() {
            return this.count;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final Integer getSize() {
            return this.size;
        }

        public final void setEnabled(boolean z) {
            this.enabled = z;
        }

        public final Integer getId() {
            return this.id;
        }

        public final boolean isLoaded() {
            return this.loaded;
        }

        public final Integer getType() {
            return this.type;
        }

        public final void setLoaded(boolean z) {
            this.loaded = z;
        }

        public final Integer getPage() {
            return this.page;
        }
    }

    /**
     * Result holder. Only flag and items are stored, and the other setters discard their
     * arguments.
     */
    public static final class Holder implements BaseStoreRequestTask.AppContext2 {
        public boolean flag;
        public List<?> items;

        public final List<?> getItems() {
            return this.items;
        }

        public final void setCode(Integer code) {
        }

        public final void setMessage(String message) {
        }

        public final void setFlag(boolean z) {
            this.flag = z;
        }

        public final boolean isFlag() {
            return this.flag;
        }

        public final void setName(String str) {
        }

        public final void setProgress(Integer progress) {
        }

        public final void setItems(List<?> list) {
            this.items = list;
        }

        public final void setStatus(Integer status) {
        }

        public final void setTag(String str) {
        }

        public final void setUrl(String str) {
        }
    }
}
