package app.base.core.common.filter.category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.core.common.mvp.view.contract.FilterCategoryView;
import app.codec.ApiClient;
import app.config2.HostConfig;
import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;
import bolts.Task;
import sdk.internal.data.net.api.filter.FilterGroupInfo;

/**
 * Loads the filter groups of the editor's filter catalogue (the "cut/v3/filter/list" answer of the
 * template server, list type 1) off the main thread and hands them to the attached screen. A
 * failed load hands over an empty list.
 */
public final class CategoryLoader implements Attachment {
    public WeakReference<FilterCategoryView> viewRef;
    public boolean released;

    @Override
    public void attach(OverlayHost overlayHost) {
        viewRef = overlayHost instanceof FilterCategoryView ? new WeakReference<>((FilterCategoryView) overlayHost) : null;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        viewRef = null;
    }

    @Override
    public void release() {
        released = true;
        viewRef = null;
    }

    public final FilterCategoryView getView() {
        WeakReference<FilterCategoryView> ref = viewRef;
        return ref == null ? null : ref.get();
    }

    /**
     * Starts a load; {@code reload} true fetches the list again even when an earlier load of this
     * loader succeeded.
     */
    public final void setState(boolean reload) {
        Task.callInBackground(() -> loadGroups(reload))
                .continueWith(task -> {
                    FilterCategoryView view = getView();
                    if (released || view == null) {
                        return null;
                    }
                    List<FilterGroupInfo> groups = task.isFaulted() || task.getResult() == null
                            ? Collections.<FilterGroupInfo>emptyList() : task.getResult();
                    view.refreshUI(groups);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public List<FilterGroupInfo> loaded;

    public final List<FilterGroupInfo> loadGroups(boolean reload) {
        List<FilterGroupInfo> cached = loaded;
        if (!reload && cached != null && !cached.isEmpty()) {
            return cached;
        }
        List<FilterGroupInfo> groups = ApiClient.request(HostConfig.getTemplateHost() + "cut/v3/filter/list",
                params -> {
                    try {
                        params.put("type", 1);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return kotlin.Unit.INSTANCE;
                },
                CategoryLoader::parseGroups);
        loaded = groups;
        return groups;
    }

    /**
     * Reads the groups of a filter-list answer, {@code {"classifyList":[{"classifyId",
     * "classifyName","classifyDesc","classifyIcon","classifyBanner","filters":[...]}]}}, in order.
     */
    public static List<FilterGroupInfo> parseGroups(Object data) {
        List<FilterGroupInfo> groups = new ArrayList<>();
        if (!(data instanceof JSONObject)) {
            return groups;
        }
        JSONArray classifyList = ((JSONObject) data).optJSONArray("classifyList");
        if (classifyList == null) {
            return groups;
        }
        for (int i = 0; i < classifyList.length(); i++) {
            JSONObject group = classifyList.optJSONObject(i);
            if (group == null) {
                continue;
            }
            JSONArray filters = group.optJSONArray("filters");
            groups.add(new FilterGroupInfo(group.optInt("classifyId"),
                    group.optString("classifyName", ""),
                    group.optString("classifyDesc", ""),
                    group.optString("classifyIcon", ""),
                    group.optString("classifyBanner", ""),
                    filters == null ? 0 : filters.length()));
        }
        return groups;
    }
}
