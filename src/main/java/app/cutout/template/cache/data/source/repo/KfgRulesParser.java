package app.cutout.template.cache.data.source.repo;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.banner.model.TagInfo;
import app.codec.PagedListResponse;
import app.cutout.template.cache.feature.detail.tracker.entity.CacheInfo;

/**
 * The cutout template repository's answers: the tag list and the template pages are read into
 * ApiResults, and the first page of each (and the tags) is kept in "template_share_pref" so the
 * next start shows them before the server answers.
 */
public final class KfgRulesParser {
    public static final KfgRulesParser INSTANCE = new KfgRulesParser();

    private KfgRulesParser() {
    }

    private SharedPreferences prefs() {
        return PrefsProvider.INSTANCE.invoke();
    }

    /** Keeps the tag list. */
    public static void trackArray(KfgRulesParser self, JSONArray tags) {
        self.prefs().edit().putString("tags", tags.toString()).apply();
    }

    /** The tags of an answer (a JSONArray of {tagId, tagName, numberOfChanges}); end marks the list complete. */
    public static PagedListResponse<TagInfo> trackResult(KfgRulesParser self, Object it, boolean end) {
        PagedListResponse<TagInfo> result = new PagedListResponse<>();
        List<TagInfo> tags = new ArrayList<>();
        if (it instanceof JSONArray) {
            JSONArray array = (JSONArray) it;
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) continue;
                tags.add(new TagInfo(json.optInt("tagId"), json.optString("tagName"), json.optInt("numberOfChanges"), false));
            }
        }
        result.setList(tags);
        result.setEnd(end);
        return result;
    }

    /** Keeps the first page (startFrom 0) of the template list. */
    public static void trackObjectWithStart(KfgRulesParser self, JSONObject page, long startFrom) {
        if (startFrom == 0) {
            self.prefs().edit().putString("templates", page.toString()).apply();
        }
    }

    /** A page of the template list read from startFrom. */
    public static PagedListResponse<CacheInfo> trackStartFrom(KfgRulesParser self, Object it, long startFrom) {
        PagedListResponse<CacheInfo> result = trackValue(self, it);
        if (!(it instanceof JSONObject) || !((JSONObject) it).has("nextFrom")) {
            result.setNextFrom(startFrom + result.getList().size());
        }
        return result;
    }

    /** Keeps the first page of the templates of a tag (num is the tag). */
    public static void trackObject(KfgRulesParser self, JSONObject page, int num) {
        self.prefs().edit().putString("templates_" + num, page.toString()).apply();
    }

    /** A page of templates: its "list" and paging fields. */
    public static PagedListResponse<CacheInfo> trackValue(KfgRulesParser self, Object it) {
        PagedListResponse<CacheInfo> result = new PagedListResponse<>();
        if (it instanceof JSONObject) {
            JSONObject json = (JSONObject) it;
            List<CacheInfo> items = new ArrayList<>();
            JSONArray list = json.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) items.add(CacheInfo.fromJson(item));
            }
            result.parse(items, json);
        }
        return result;
    }

    /** One template's detail answer: the template itself as a one-item page. */
    public static PagedListResponse<CacheInfo> trackItem(KfgRulesParser self, Object it) {
        PagedListResponse<CacheInfo> result = new PagedListResponse<>();
        List<CacheInfo> items = new ArrayList<>();
        if (it instanceof JSONObject) {
            items.add(CacheInfo.fromJson((JSONObject) it));
        }
        result.setList(items);
        result.setEnd(true);
        return result;
    }

    /** An answer with no body of use (a report): nothing is kept. */
    public static void trackUnit(KfgRulesParser self, Object it) {
    }
}
