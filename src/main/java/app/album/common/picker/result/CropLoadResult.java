package app.album.common.picker.result;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What loading a photo for the crop step gave: type 0, the photo already has the ratio and was
 * saved to path; type 1, there is no ratio (free crop of bitmap); type 2, bitmap must be cropped.
 */
public final class CropLoadResult {
    private final int type;
    private final Bitmap bitmap;
    private final String path;

    public CropLoadResult(int type, Bitmap bitmap, String path) {
        this.type = type;
        this.bitmap = bitmap;
        this.path = path == null ? "" : path;
    }

    /** Bit 2 of mask leaves out bitmap, bit 4 leaves out path. */
    public CropLoadResult(int type, Bitmap bitmap, String path, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? "" : path);
    }

    public int getType() {
        return type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }
}
