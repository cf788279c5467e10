package app.common.camera.camera.camera.model;

/** A sticker layer a page reports as changed or removed; handed on only. */
public class StickerLayerBean {
}
