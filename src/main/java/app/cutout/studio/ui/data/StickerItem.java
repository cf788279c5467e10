package app.cutout.studio.ui.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;

import app.ui.data.ScreenNode;

/**
 * The studio sticker editor's generation of a saved sticker item: its type (0 a layer of its own,
 * applied first), its node kind, picture path, matrix and layer listener. The built
 * `app.model.edit.StickerItem` is another generation, whose `type` is a sticker data.
 */
public class StickerItem {
    public int type;
    public ScreenNode kind;
    public Path path;
    public Matrix matrix;
    public Object listener;
    public Bitmap bitmap;

    /** The item's picture: the bitmap it holds, else decoded from its path. */
    public Bitmap loadBitmap() {
        if (bitmap == null && path != null && path.path != null) {
            bitmap = BitmapFactory.decodeFile(path.path);
        }
        return bitmap;
    }

    /** A picture's file path. */
    public static class Path {
        public String path;

        public String getName() {
            return path == null ? null : new File(path).getName();
        }
    }
}
