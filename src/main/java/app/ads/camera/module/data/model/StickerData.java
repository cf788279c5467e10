package app.ads.camera.module.data.model;

/** The stickers the cutout edit page was opened with. */
public class StickerData {
}
