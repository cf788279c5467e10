package app.core.face.resource.material.archive.bean.model;

/** What a downloaded sticker is; the keeper stores MUSCLE as 1, STATUS as 2, CUTOUT_FOREGROUND as 3, the rest as 0. */
public enum StickerKind {
    NORMAL,
    MUSCLE,
    STATUS,
    CUTOUT_FOREGROUND
}
