package app.core.face.resource.material.sticker.download.bean;

/** A topic of the sticker store. */
public class StickerTopic {
    /** The topic's id in the local list. */
    public int local;
    public final java.util.List<StickerInfo> stickers = new java.util.ArrayList<>();

    public int getLocal() {
        return local;
    }

    public java.util.List<StickerInfo> getStickers() {
        return stickers;
    }
}
