package app.cutout.template.cache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.codec.ApiResult;
import app.data.camera.feed.model.TemplateFeed;

/**
 * The template feed's answers: a page is read into an ApiResult of TemplateFeed, and the JSON of
 * each page is kept under its key in "template_share_pref" (its lambdas EventTracker$4..$9 fill
 * the requests and read the answers).
 */
public final class EventTracker {
    public static final EventTracker templateType = new EventTracker();

    private EventTracker() {
    }

    /** Keeps the answer under key. */
    public static void bucket10(EventTracker self, JSONObject json, String key) {
        AppFacade.getContext().getSharedPreferences("template_share_pref", 0).edit()
                .putString(key, json.toString()).apply();
    }

    /** The templates of an answer ("list") with its paging fields. */
    public static ApiResult<TemplateFeed> toApiResult(EventTracker self, Object it) {
        ApiResult<TemplateFeed> result = new ApiResult<>();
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
}
