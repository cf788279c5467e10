package app.feature.cutout.ui.material.data.repo.model;

import org.json.JSONObject;

/** An item of a sticker tab's page (mode 4): a sticker with the category it is listed under. */
public class DataItem extends StickerItem {
    public int categoryId;

    public static DataItem fromJson(JSONObject json) {
        DataItem item = new DataItem();
        StickerItem sticker = StickerItem.fromJson(json);
        item.id = sticker.id;
        item.name = sticker.name;
        item.preview = sticker.preview;
        item.downloadUrl = sticker.downloadUrl;
        item.categoryId = json.optInt("classifyId");
        return item;
    }
}
