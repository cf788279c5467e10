package app.cutout.edit.ui.store.data.remote.sticker;

import org.json.JSONObject;

/** A sticker of the sticker panel: its id, pack url, and where it was downloaded to. */
public class StickerItem extends StickerPanelEntry {
    public String stickerId;
    public String url;
    public boolean downloaded;
    public String localPath;

    public static StickerItem fromJson(JSONObject json) {
        StickerItem item = new StickerItem();
        item.stickerId = json.optString("id");
        item.thumb = json.optString("thumb", json.optString("preview"));
        item.url = json.optString("url", json.optString("zip"));
        return item;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
