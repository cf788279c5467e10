package app.cutout.studio.ui.layer.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A layer of the studio sticker editor, as the edit view hands it (the built layers implement it). */
public interface StickerLayer {
    boolean isVisible();

    void setVisible(boolean visible);

    static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
