package app.ads.camera.module.context;

import org.json.JSONObject;

/**
 * A template category entry of the feed: the category's id and name, the raw feed item it came in
 * and the log id of that feed answer.
 */
public final class FeedTemplateCategory {
    public final JSONObject json;
    public final int id;
    public final String name;
    public String sessionId;

    public FeedTemplateCategory(JSONObject json, int id, String name) {
        this.json = json;
        this.id = id;
        this.name = name;
    }

    public final JSONObject getJson() {
        return json;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
