package app.feature.cutout.ui.material.data.repo.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.feature.cutout.ui.material.data.model.TabItem;
import app.feature.cutout.ui.material.data.repo.cutout.DataCallback;
import app.sdk.core.feature.content.loader.error.ErrorCode;

/**
 * The sticker panel's data: the categories of a mode, a page of a category's stickers, and a page
 * of the store's stickers, read from the sticker host off the main thread and answered on it.
 */
public final class TabDataSource {
    public static final TabDataSource INSTANCE = new TabDataSource();
    public static final String CATEGORIES = "cut/v3/sticker/category";
    public static final String STICKERS = "cut/v3/sticker/list";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TabDataSource() {
    }

    private interface Parser<T> {
        T parse(JSONObject json);
    }

    public void loadCategories(Context context, int mode, DataCallback<List<TabItem>> callback) {
        request(CATEGORIES, new Object[]{"group", mode},
                json -> new TabItem(json.optInt("id"), json.optString("name")), callback);
    }

    public void loadPage(Context context, int mode, int tabId, int pageSize, int page, DataCallback<List<DataItem>> callback) {
        request(STICKERS, new Object[]{"group", mode, "classifyId", tabId, "size", pageSize, "page", page},
                DataItem::fromJson, callback);
    }

    public void loadStore(Context context, int categoryId, int page, int pageSize, int columns, DataCallback<List<StickerItem>> callback) {
        request(STICKERS, new Object[]{"classifyId", categoryId, "page", page, "size", pageSize, "columns", columns},
                StickerItem::fromJson, callback);
    }

    private <T> void request(String path, Object[] params, Parser<T> parser, DataCallback<List<T>> callback) {
        executor.execute(() -> {
            try {
                JSONObject data = ApiClient.request(HostConfig.getStickerHost() + path, json -> {
                    for (int i = 0; i + 1 < params.length; i += 2) {
                        try {
                            json.put((String) params[i], params[i + 1]);
                        } catch (org.json.JSONException ignored) {
                            // a string key and a plain value
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }, it -> it instanceof JSONObject ? (JSONObject) it : null);
                List<T> items = new ArrayList<>();
                JSONArray array = data == null ? null : data.optJSONArray("list");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) items.add(parser.parse(json));
                }
                boolean hasMore = data != null && data.optInt("isEnd", 1) != 1;
                main.post(() -> {
                    if (items.isEmpty()) {
                        callback.onError(ErrorCode.CODE_DATA_NULL);
                    } else {
                        callback.onData(items, hasMore);
                    }
                });
            } catch (Exception e) {
                ErrorCode code = e instanceof ApiException && ((ApiException) e).code == -992
                        ? ErrorCode.CODE_NO_NETWORK : e instanceof ApiException ? ErrorCode.CODE_RESPONSE_NOT_OK
                        : ErrorCode.CODE_REQUEST_ERROR;
                main.post(() -> callback.onError(code));
            }
        });
    }
}
