package app.main.core.feature.display.resource.tab;

import org.json.JSONObject;

import app.store.core.module.material.data.category.MaterialStoreCategory;

/** A tab of the store: a category, read from the store's answer. */
public class StickerTab extends MaterialStoreCategory {
    public StickerTab(int id, String name, String title) {
        super(id, name, title);
    }

    public static StickerTab fromJson(JSONObject json) {
        String name = json.optString("name", json.optString("title"));
        return new StickerTab(json.optInt("id"), name, json.optString("title", name));
    }
}
