package app.core.face.resource.material.topic.holder;

import app.core.face.resource.material.sticker.download.bean.StickerInfo;

/** The sticker picked last (with its download state), kept until a list shows it. */
public final class SelectionCache {
    public static final SelectionCache INSTANCE = new SelectionCache();

    private StickerInfo selected;

    private SelectionCache() {
    }

    public StickerInfo getSelected() {
        return selected;
    }

    public void setSelected(StickerInfo selected) {
        this.selected = selected;
    }
}
