package app.core.face.resource.material.entity.EventTracker.sticker;

/**
 * Sticker kinds; the convenience constructors of AppContext2 default to NORMAL.
 */
public enum MaterialStickerKind implements app.photo.editor.main.store.resource.item.material.LayerSupplier {

    NORMAL,

    MUSCLE,

    STATUS,

    CUTOUT_FOREGROUND,

    EFFECTS,

    TEXT,

    LOCAL,

    MASK
}
