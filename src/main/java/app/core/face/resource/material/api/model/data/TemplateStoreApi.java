package app.core.face.resource.material.api.model.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.config2.HostConfig;
import app.core.face.resource.material.api.data.TemplateTab;
import app.core.face.resource.material.api.face.MaterialServerException;
import app.core.face.resource.material.api.model.face.MaterialRequestCallback;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import bolts.Task;
import kotlin.Unit;

/**
 * The template store's requests on the template server: its tabs, and the categories (with their
 * templates) of a tab's code. Each runs off the main thread and answers on it.
 */
public final class TemplateStoreApi {
    public static final TemplateStoreApi instance = new TemplateStoreApi();
    public static final String TABS = "cut/v3/template/tabs";
    public static final String CATEGORIES = "cut/v3/template/categories";

    private TemplateStoreApi() {
    }

    /** The tabs of the store (type 0: templates). */
    public void fetch(Context context, int type, MaterialRequestCallback<List<TemplateTab>> callback) {
        run(() -> ApiClient.request(HostConfig.getTemplateHost() + TABS, params -> {
            put(params, "type", type);
            return Unit.INSTANCE;
        }, data -> {
            List<TemplateTab> tabs = new ArrayList<>();
            JSONArray list = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject json = list.optJSONObject(i);
                if (json != null) {
                    tabs.add(new TemplateTab(json.optString("name"), json.optInt("code")));
                }
            }
            return tabs;
        }), callback);
    }

    /** The categories of the tab's code, a page of size templates from page. */
    public void fetch(Context context, int type, int code, int size, int page,
            MaterialRequestCallback<List<TemplateCategory>> callback) {
        run(() -> ApiClient.request(HostConfig.getTemplateHost() + CATEGORIES, params -> {
            put(params, "type", type);
            put(params, "code", code);
            put(params, "size", size);
            put(params, "page", page);
            return Unit.INSTANCE;
        }, data -> {
            List<TemplateCategory> categories = new ArrayList<>();
            JSONArray list = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject json = list.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                TemplateCategory category = new TemplateCategory(json.optString("name"));
                JSONArray items = json.optJSONArray("items");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    if (item != null) {
                        category.items.add(new AppContext2(item, code, category.name));
                    }
                }
                categories.add(category);
            }
            return categories;
        }), callback);
    }

    private static void put(JSONObject params, String key, int value) {
        try {
            params.put(key, value);
        } catch (org.json.JSONException ignored) {
            // a plain int under a plain key is always accepted
        }
    }

    private static <T> void run(java.util.concurrent.Callable<T> request, MaterialRequestCallback<T> callback) {
        Task.callInBackground(request).continueWith(task -> {
            if (task.isFaulted()) {
                callback.onError(new MaterialServerException(task.getError()));
            } else if (!task.isCancelled()) {
                callback.onSuccess(task.getResult(), true);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
