package app.core.face.resource.material.sticker.download.bean;

/** One sticker of a sticker topic. */
public class StickerInfo {
}
