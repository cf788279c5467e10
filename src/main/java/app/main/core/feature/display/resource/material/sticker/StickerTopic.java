package app.main.core.feature.display.resource.material.sticker;

import org.json.JSONObject;

/** A topic of the store: its id, its download url and, once downloaded, its file. */
public class StickerTopic extends app.core.face.resource.material.sticker.download.bean.StickerTopic {
    public String id;
    public String url;
    public boolean downloaded;
    public String filePath;

    public static StickerTopic fromJson(JSONObject json) {
        StickerTopic topic = new StickerTopic();
        topic.id = json.optString("id");
        topic.url = json.optString("url", json.optString("zipUrl"));
        return topic;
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
