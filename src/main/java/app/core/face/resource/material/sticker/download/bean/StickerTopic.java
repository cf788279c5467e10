package app.core.face.resource.material.sticker.download.bean;

/** A topic of the sticker store. */
public class StickerTopic {
}
