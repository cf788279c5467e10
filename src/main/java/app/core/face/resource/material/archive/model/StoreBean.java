package app.core.face.resource.material.archive.model;

/** A material of the store as the keeper stores it once downloaded. */
public class StoreBean {
    public String id;
    public long type;
    public String title;
    public long time;
    public long categoryId;
    public long topicId;
    public String thumbUrl;
    public String previewUrl;
    public long size;
    public int version;
    public int stickerType;

    public String getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public long getSize() {
        return size;
    }

    public int getVersion() {
        return version;
    }

    public int getStickerType() {
        return stickerType;
    }
}
