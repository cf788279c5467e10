package app.ui.camera.sticker.material.data.model;

import org.json.JSONObject;

/** A category (tab) of the sticker store. */
public class StickerCategory {
    public final int id;
    public final String title;

    public StickerCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static StickerCategory fromJson(JSONObject json) {
        return new StickerCategory(json.optInt("id"), json.optString("name", json.optString("title")));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
