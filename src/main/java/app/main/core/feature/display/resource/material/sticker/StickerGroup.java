package app.main.core.feature.display.resource.material.sticker;

import org.json.JSONObject;

import app.store.core.module.material.data.sticker.model.WordicItem;

/** One material of a store tab's page. */
public class StickerGroup extends WordicItem {
    public StickerGroup(String id) {
        super(id);
    }

    public static StickerGroup fromJson(JSONObject json) {
        return new StickerGroup(json.optString("id"));
    }
}
