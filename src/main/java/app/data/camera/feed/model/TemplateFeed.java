package app.data.camera.feed.model;

import org.json.JSONObject;

/** One template of the template feed. */
public final class TemplateFeed {
    public String id;
    public String name;
    public String cover;
    public int type;

    public static TemplateFeed fromJson(JSONObject json) {
        TemplateFeed feed = new TemplateFeed();
        feed.id = json.optString("id");
        feed.name = json.optString("name", json.optString("title"));
        feed.cover = json.optString("cover");
        feed.type = json.optInt("type");
        return feed;
    }
}
