package app.ui.camera.sticker.material.data.remote.source;

import org.json.JSONObject;

/** A sticker of the store: its id, pictures, pack url, and where it was downloaded to. */
public class StickerItem {
    public String id;
    public String thumb;
    public String url;
    public boolean downloaded;
    public String filePath;

    public static StickerItem fromJson(JSONObject json) {
        StickerItem item = new StickerItem();
        item.id = json.optString("id");
        item.thumb = json.optString("thumb", json.optString("preview"));
        item.url = json.optString("url", json.optString("zip"));
        return item;
    }

    public String getId() {
        return id;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
