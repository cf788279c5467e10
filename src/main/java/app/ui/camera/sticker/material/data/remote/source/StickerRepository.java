package app.ui.camera.sticker.material.data.remote.source;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.ui.camera.sticker.material.data.error.ErrorCode;
import app.ui.camera.sticker.material.data.model.StickerCategory;
import app.ui.camera.sticker.material.data.remote.callback.LoadCallback;

/**
 * The sticker store server (sticker host): a group's categories, a page of a category's stickers
 * and a page of the asset group's items. Requests run off the main thread; answers come back on
 * it.
 */
public final class StickerRepository {
    public static final StickerRepository INSTANCE = new StickerRepository();
    public static final String CATEGORIES = "cut/v3/sticker/category";
    public static final String STICKERS = "cut/v3/sticker/list";
    public static final String ASSETS = "cut/v3/sticker/asset/list";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private StickerRepository() {
    }

    /** Reads one thing out of an answer. */
    public interface Parser<T> {
        T parse(JSONObject data);
    }

    /** A request to the path whose answer's "list" is read item by item (for the other sticker panels). */
    public <T> void request(String path, JSONObject params, Parser<T> item, LoadCallback<List<T>> callback) {
        call(path, params, data -> list(data, item), callback);
    }

    private <T> void call(String path, JSONObject params, Parser<List<T>> parser, LoadCallback<List<T>> callback) {
        executor.execute(() -> {
            try {
                JSONObject data = ApiClient.request(HostConfig.getStickerHost() + path, json -> {
                    java.util.Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            json.put(key, params.get(key));
                        } catch (org.json.JSONException ignored) {
                            // the keys are the ones just read
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }, it -> it instanceof JSONObject ? (JSONObject) it : null);
                if (data == null) {
                    main.post(() -> callback.onError(ErrorCode.CODE_DATA_NULL));
                    return;
                }
                List<T> items = parser.parse(data);
                boolean hasMore = data.optInt("isEnd", 1) != 1;
                main.post(() -> {
                    if (items.isEmpty()) {
                        callback.onError(ErrorCode.CODE_DATA_NULL);
                    } else {
                        callback.onSuccess(items, hasMore);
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

    private static <T> List<T> list(JSONObject data, Parser<T> item) {
        List<T> items = new ArrayList<>();
        JSONArray array = data.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                items.add(item.parse(json));
            }
        }
        return items;
    }

    public static JSONObject params(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            try {
                json.put((String) pairs[i], pairs[i + 1]);
            } catch (org.json.JSONException ignored) {
                // a string key and a plain value
            }
        }
        return json;
    }

    /** The categories of the store's group. */
    public void fetchStickers(Context context, int group, LoadCallback<List<StickerCategory>> callback) {
        call(CATEGORIES, params("group", group), data -> list(data, StickerCategory::fromJson), callback);
    }

    /** A page of the category's stickers (thumbnails of the size, columns across). */
    public void loadStickers(Context context, int categoryId, int page, int pageSize, int thumbSize, int columns,
                             LoadCallback<List<StickerItem>> callback) {
        call(STICKERS, params("classifyId", categoryId, "page", page, "size", pageSize, "thumbSize", thumbSize, "columns", columns),
                data -> list(data, StickerItem::fromJson), callback);
    }

    /** A page of the group's assets. */
    public void loadAssets(Context context, int group, int page, int size, int pageSize,
                           LoadCallback<List<AssetItem>> callback) {
        call(ASSETS, params("group", group, "page", page, "size", size, "pageSize", pageSize),
                data -> list(data, AssetItem::fromJson), callback);
    }
}
