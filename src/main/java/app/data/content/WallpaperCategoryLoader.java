package app.data.content;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.wallpaper.core.module.classify.data.bean.EventTracker;
import bolts.Task;

import kotlin.Unit;

/**
 * Loads the wallpaper categories (mode 0 pictures, 1 videos) from the template server in the
 * background; the listener hears on the main thread.
 */
public final class WallpaperCategoryLoader {
    public static final String PATH = "wallpaper/v1/category/list";

    public interface EditDisplayListener<T> {
        void onFail(int code, String message);

        void onSuccess(T data);
    }

    public final int mode;

    public WallpaperCategoryLoader() {
        this(0);
    }

    public WallpaperCategoryLoader(int mode) {
        this.mode = mode;
    }

    public final void load(EditDisplayListener<List<EventTracker>> listener) {
        loadAds(mode, listener);
    }

    /** Loads the categories of the given mode (0 pictures, 1 videos). */
    public final void loadAds(int mode, EditDisplayListener<List<EventTracker>> listener) {
        Task.callInBackground(() -> request(mode)).continueWith(t -> {
            if (t.isFaulted() || t.getResult() == null) {
                Exception e = t.getError();
                listener.onFail(e instanceof ApiException ? ((ApiException) e).getCode() : -1,
                        e == null ? "" : String.valueOf(e.getMessage()));
            } else {
                listener.onSuccess(t.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Runs on the calling thread (not the main thread). */
    public static List<EventTracker> request(int mode) {
        return ApiClient.request(HostConfig.getTemplateHost() + PATH, params -> {
            try {
                params.put("mode", mode);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, WallpaperCategoryLoader::parse);
    }

    /** Reads {"list": [{"id", "name", "icon"}]}. */
    public static List<EventTracker> parse(Object data) {
        JSONArray array = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
        if (array == null) {
            return null;
        }
        List<EventTracker> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(new EventTracker(item.optInt("id"), item.optString("name"), item.optString("icon")));
            }
        }
        return list;
    }
}
