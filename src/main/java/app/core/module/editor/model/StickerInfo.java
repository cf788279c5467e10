package app.core.module.editor.model;

/** What a cutout sticker was made from: its image path, template key and template state code. */
public class StickerInfo {
    public String name;
    public String key;
    /** 1: no template pending under the key, 2: its template is ready, 0: otherwise. */
    public int code;
}
