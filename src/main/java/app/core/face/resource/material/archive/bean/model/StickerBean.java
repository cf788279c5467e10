package app.core.face.resource.material.archive.bean.model;

/** A sticker of the store as the keeper stores it once downloaded. */
public class StickerBean {
    public String id;
    public long type;
    public String title;
    public long time;
    public long categoryId;
    public String thumbUrl;
    public StickerKind materialType;
    public long size;
    public int version;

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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public StickerKind getMaterialType() {
        return materialType;
    }

    public long getSize() {
        return size;
    }

    public int getVersion() {
        return version;
    }
}
