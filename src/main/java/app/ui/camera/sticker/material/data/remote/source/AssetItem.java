package app.ui.camera.sticker.material.data.remote.source;

import org.json.JSONObject;

/** An asset (a status text) of the store's group 4: its id, name and picture. */
public class AssetItem {
    public String id;
    public String name;
    public String thumb;

    public static AssetItem fromJson(JSONObject json) {
        AssetItem item = new AssetItem();
        item.id = json.optString("id");
        item.name = json.optString("name");
        item.thumb = json.optString("thumb", json.optString("preview"));
        return item;
    }
}
