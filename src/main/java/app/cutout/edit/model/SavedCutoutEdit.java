package app.cutout.edit.model;

import java.util.List;

import app.model.edit.StickerItem;
import app.template.record.TemplateRecord;

/** A cutout edit kept to be reopened: its stickers, the cached layers (the first is the background mask), its mode and template. */
public class SavedCutoutEdit {
    public static class Cache {
        public List<StickerItem> layers;
    }

    public List<StickerItem> items;
    public Cache cache = new Cache();
    public int mode;
    public TemplateRecord item;
}
