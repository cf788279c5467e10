package app.core.face.resource.material.listener.EventTracker.AppContext2;

import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;

/**
 * One material to download and keep: its id (the address the downloader fetches), name, type
 * code, sticker kind and play length.
 */
public class MaterialBean {
    public String id;
    public String name;
    public int type;
    public MaterialStickerKind layer = MaterialStickerKind.NORMAL;
    public long duration;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public MaterialStickerKind getLayer() {
        return layer;
    }

    public long getDuration() {
        return duration;
    }
}
