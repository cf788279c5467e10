package app.home.template.presenter.loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.template.list.contract.ApiCallback;
import app.ads.camera.module.template.list.presenter.AppContext2;
import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.ui.loading.overlay.OverlayHost;
import bolts.Task;

import kotlin.Unit;

/**
 * Loads the "more templates" list page by page from the template server
 * ({@code cut/v3/template/list}) and shows it on the page.
 */
public final class TemplateListPresenter extends AppContext2 {
    public static final String PATH = "cut/v3/template/list";
    public static final int PAGE_SIZE = 20;

    /** One page as the server answered it. */
    public static final class Page {
        public final List<TemplateItem> items;
        public final boolean hasMore;

        public Page(List<TemplateItem> items, boolean hasMore) {
            this.items = items;
            this.hasMore = hasMore;
        }
    }

    public final List<TemplateItem> items = new ArrayList<>();
    public int page;
    public boolean hasMore = true;
    public boolean loading;

    private ApiCallback page() {
        OverlayHost host = getView();
        return host instanceof ApiCallback ? (ApiCallback) host : null;
    }

    @Override
    public void reloadTemplates() {
        if (loading) {
            return;
        }
        loading = true;
        ApiCallback view = page();
        if (view != null) {
            view.onLoading();
        }
        Task.callInBackground(() -> fetch(1, PAGE_SIZE)).continueWith(task -> {
            loading = false;
            ApiCallback target = page();
            if (target == null) {
                return null;
            }
            if (task.isFaulted()) {
                target.onNetError();
                return null;
            }
            Page result = task.getResult();
            items.clear();
            items.addAll(result.items);
            page = 1;
            hasMore = result.hasMore;
            if (items.isEmpty()) {
                target.onEmptyData();
            } else {
                target.onDataLoaded();
                target.onContentLoaded(new ArrayList<>(items), hasMore);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void loadNextPage() {
        if (loading) {
            return;
        }
        ApiCallback view = page();
        if (!hasMore) {
            if (view != null) {
                view.onLoadComplete(Boolean.FALSE, null);
            }
            return;
        }
        loading = true;
        int next = page + 1;
        Task.callInBackground(() -> fetch(next, PAGE_SIZE)).continueWith(task -> {
            loading = false;
            ApiCallback target = page();
            if (target == null) {
                return null;
            }
            if (task.isFaulted()) {
                Exception e = task.getError();
                target.onLoadComplete(null, e instanceof ApiException ? ((ApiException) e).getMsg() : String.valueOf(e.getMessage()));
                return null;
            }
            Page result = task.getResult();
            page = next;
            hasMore = result.hasMore;
            items.addAll(result.items);
            target.onContentLoaded(new ArrayList<>(items), hasMore);
            target.onLoadComplete(hasMore ? Boolean.TRUE : Boolean.FALSE, null);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onRetry() {
        if (items.isEmpty()) {
            reloadTemplates();
        } else {
            loadNextPage();
        }
    }

    /** Runs on the calling thread (not the main thread). */
    public static Page fetch(int page, int size) {
        return ApiClient.request(HostConfig.getTemplateHost() + PATH, params -> {
            try {
                params.put("page", page);
                params.put("size", size);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, TemplateListPresenter::parse);
    }

    /** Reads {"list": [template...], "hasMore"}. */
    public static Page parse(Object data) {
        JSONArray array = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
        if (array == null) {
            return null;
        }
        List<TemplateItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(TemplateItem.fromJson(json));
            }
        }
        return new Page(list, ((JSONObject) data).optBoolean("hasMore"));
    }
}
