package app.editor.core.ui.sticker.layer;

import android.graphics.Bitmap;

/** A picture drawn into the handled layer. */
public class StickerStack {
    public Bitmap bitmap;
}
