package app.cutout.edit.ui.store.data.tab;

import org.json.JSONObject;

/** A tab (category) of the sticker panel. */
public class TabItem {
    public final int id;
    public final String title;

    public TabItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static TabItem fromJson(JSONObject json) {
        return new TabItem(json.optInt("id"), json.optString("name", json.optString("title")));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
