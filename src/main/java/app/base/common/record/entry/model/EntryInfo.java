package app.base.common.record.entry.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One saved piece of work (a music photo and the like) as the local records keep it.
 */
public final class EntryInfo {
    public String key;
    public String type;
    public String title;
    /** Folder that holds the work's files. */
    public String folder;
    public String imagePath;
    public String musicPath;
    public String animationPath;
    /** When the work was saved, in milliseconds. */
    public long time;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", key);
        json.put("type", type);
        json.put("title", title);
        json.put("folder", folder);
        json.put("image", imagePath);
        json.put("music", musicPath);
        json.put("animation", animationPath);
        json.put("time", time);
        return json;
    }

    public static EntryInfo fromJson(JSONObject json) {
        EntryInfo info = new EntryInfo();
        info.key = json.optString("key", null);
        info.type = json.optString("type", null);
        info.title = json.optString("title", null);
        info.folder = json.optString("folder", null);
        info.imagePath = json.optString("image", null);
        info.musicPath = json.optString("music", null);
        info.animationPath = json.optString("animation", null);
        info.time = json.optLong("time");
        return info;
    }
}
