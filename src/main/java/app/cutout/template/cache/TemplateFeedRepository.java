package app.cutout.template.cache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.codec.ApiClient;
import app.codec.PagedListResponse;
import app.config2.HostConfig;
import app.feed.page2.ResourceListPage;
import app.data.camera.feed.model.TemplateFeed;

/**
 * The template feed's answers: a page is read into an PagedListResponse of TemplateFeed, and the JSON of
 * each page is kept under its key in "template_share_pref" (its lambdas BizParamsAppender..$9 fill
 * the requests and read the answers).
 */
public final class TemplateFeedRepository {
    public static final TemplateFeedRepository templateType = new TemplateFeedRepository();

    private TemplateFeedRepository() {
    }

    /** Keeps the answer under key. */
    public static void bucket10(TemplateFeedRepository self, JSONObject json, String key) {
        AppFacade.getContext().getSharedPreferences("template_share_pref", 0).edit()
                .putString(key, json.toString()).apply();
    }

    /** The templates of an answer ("list") with its paging fields. */
    public static PagedListResponse<TemplateFeed> toApiResult(TemplateFeedRepository self, Object it) {
        PagedListResponse<TemplateFeed> result = new PagedListResponse<>();
        if (it instanceof JSONObject) {
            JSONObject json = (JSONObject) it;
            List<TemplateFeed> items = new ArrayList<>();
            JSONArray list = json.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) items.add(TemplateFeed.fromJson(item));
            }
            result.parse(items, json);
        }
        return result;
    }

    /**
     * Marks ({@code favourite}) or unmarks the item {@code bizId} of kind {@code bizType} as a
     * favourite on the template server (its filler BizParamsAppender); the server's answer. The tree
     * names no path for it: the one here is written by this part. Runs off the main thread.
     */
    public static Object track(int bizType, int bizId, boolean favourite) {
        String path = favourite ? "cut/v3/favorite/add" : "cut/v3/favorite/cancel";
        return ApiClient.request(HostConfig.getTemplateHost() + path, new BizParamsAppender(bizType, bizId), it -> it);
    }

    /** The page kept under {@code key} (by bucket10): its templates as one page; no page while none is kept. */
    public static PagedListResponse<ResourceListPage> load(String key) {
        PagedListResponse<ResourceListPage> result = new PagedListResponse<>();
        List<ResourceListPage> pages = new ArrayList<>();
        String json = AppFacade.getContext().getSharedPreferences("template_share_pref", 0).getString(key, null);
        if (json != null) {
            try {
                ResourceListPage page = new ResourceListPage();
                page.items.addAll(toApiResult(templateType, new JSONObject(json)).list);
                pages.add(page);
            } catch (org.json.JSONException e) {
                // A kept answer that is not JSON gives no page.
            }
        }
        result.setData(pages);
        return result;
    }
}
