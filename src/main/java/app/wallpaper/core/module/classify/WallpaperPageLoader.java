package app.wallpaper.core.module.classify;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.wallpaper.core.module.classify.data.bean.WallpaperPageResult;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.wallpaper.core.module.classify.data.request.DownloadTask;
import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Loads a page of wallpapers (pictures for mode 0, videos for mode 1) from the template server in
 * the background; the result comes back on the main thread through onData, or onError.
 */
public final class WallpaperPageLoader {
    public static final String PATH = "wallpaper/v1/list";

    public Function2<? super Integer, ? super String, Unit> onError;
    public Function1<? super WallpaperPageResult, Unit> onData;

    public final void setOnError(Function2<? super Integer, ? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setOnData(Function1<? super WallpaperPageResult, Unit> onData) {
        this.onData = onData;
    }

    public final void load(int mode, DownloadTask task, boolean refresh) {
        Task.callInBackground(() -> request(mode, task)).continueWith(t -> {
            if (t.isFaulted()) {
                Function2<? super Integer, ? super String, Unit> error = onError;
                if (error != null) {
                    Exception e = t.getError();
                    int code = e instanceof ApiException ? ((ApiException) e).getCode() : -1;
                    error.invoke(code, e instanceof ApiException ? ((ApiException) e).getMsg() : String.valueOf(e.getMessage()));
                }
            } else {
                Function1<? super WallpaperPageResult, Unit> data = onData;
                if (data != null) {
                    data.invoke(t.getResult());
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Runs on the calling thread (not the main thread). */
    public static WallpaperPageResult request(int mode, DownloadTask task) {
        return ApiClient.request(HostConfig.getTemplateHost() + PATH, params -> {
            try {
                params.put("mode", mode);
                params.put("page", task.getPage());
                params.put("size", task.getSize());
                params.put("sort", task.getKind());
                params.put("categoryId", task.getCategoryId());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, WallpaperPageLoader::parse);
    }

    /** Reads {"list": [{"id", "title", "thumbUrl", "url", "width", "height", "kind"}], "hasMore"}. */
    public static WallpaperPageResult parse(Object data) {
        if (!(data instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) data;
        JSONArray array = json.optJSONArray("list");
        List<WallpaperItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null || item.optString("url").isEmpty()) {
                continue;
            }
            items.add(new WallpaperItem(item.optInt("id"), item.optString("title"), item.optString("thumbUrl"),
                    item.optString("url"), item.optInt("width"), item.optInt("height"), item.optInt("kind")));
        }
        return new WallpaperPageResult(true, items, json.optBoolean("hasMore"));
    }
}
