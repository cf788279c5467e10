package app.editor.layers.loader;

/** The options of a cutout sticker, which have a screen of their own. */
public class StickerOptions {
}
