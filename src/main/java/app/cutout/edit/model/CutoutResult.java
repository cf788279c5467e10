package app.cutout.edit.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A finished cut: its picture at path, or the fallback picture at fallbackPath. */
public class CutoutResult {
    public String path;
    public String fallbackPath;

    public Bitmap getBitmap() {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public Bitmap getFallbackBitmap() {
        return fallbackPath == null ? null : BitmapFactory.decodeFile(fallbackPath);
    }
}
