package app.cutout.template.cache.feature.detail.tracker.entity;

import org.json.JSONObject;

/** One template of the cutout template repository's pages. */
public final class CacheInfo {
    public String id;
    public String name;
    public String cover;
    public int categoryId;

    public static CacheInfo fromJson(JSONObject json) {
        CacheInfo info = new CacheInfo();
        info.id = json.optString("id");
        info.name = json.optString("name", json.optString("title"));
        info.cover = json.optString("cover");
        info.categoryId = json.optInt("categoryId");
        return info;
    }
}
