package app.editor.core.main.view.layer;

import app.drawing.erase.BaseLayer;
import app.editor.layers.loader.StickerOptions;

/** A cutout placed on the sticker stage, with the options screen it may carry. */
public abstract class StageCutoutLayer extends BaseLayer {
    public StickerOptions stickerOptions;

    public boolean isHidden() {
        return hidden;
    }

    public StickerOptions getStickerOptions() {
        return stickerOptions;
    }
}
