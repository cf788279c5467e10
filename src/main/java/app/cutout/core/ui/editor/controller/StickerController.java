package app.cutout.core.ui.editor.controller;

import app.widget.StickerBackgroundView2;

/** Drives the sticker view with its layout helper and screen loader. */
public class StickerController {
    public StickerBackgroundView2 stickerView;
    public StickerLayoutHelper layoutHelper;
    public ScreenLoader screenLoader;

    public void init(StickerBackgroundView2 stickerView, StickerLayoutHelper layoutHelper, ScreenLoader screenLoader) {
        this.stickerView = stickerView;
        this.layoutHelper = layoutHelper;
        this.screenLoader = screenLoader;
    }
}
