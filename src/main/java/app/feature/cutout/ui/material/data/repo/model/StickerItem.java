package app.feature.cutout.ui.material.data.repo.model;

import org.json.JSONObject;

/** A sticker of the panel: its id, name, preview and pack address, and its file once downloaded. */
public class StickerItem {
    public String id = "";
    public String name = "";
    public String preview = "";
    public String downloadUrl = "";
    public String path = "";
    public boolean downloaded;

    public static StickerItem fromJson(JSONObject json) {
        StickerItem item = new StickerItem();
        item.id = json.optString("id");
        item.name = json.optString("name");
        item.preview = json.optString("icon");
        item.downloadUrl = json.optString("url");
        return item;
    }

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
