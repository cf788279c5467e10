package app.ads.camera.module.cutout.helper;

/** Chooses the page's stickers. */
public class StickerSelector {
}
