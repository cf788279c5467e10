package app.cutout.core.feature.studio.ops;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import app.cutout.core.feature.graphics.layer.StudioCutoutSticker;

/** A layer to make or restore: its name, picture path and bitmap, its bounds, or a sticker's snapshot. */
public class AdRequest {
    public String name;
    public String path;
    public Bitmap bitmap;
    public Rect bounds;
    public StudioCutoutSticker sticker;
    public Matrix matrix;

    public AdRequest() {
    }

    /** A snapshot of the sticker: its picture path and transform as they are now. */
    public AdRequest(StudioCutoutSticker sticker) {
        this.sticker = sticker;
        this.path = sticker.getState().path;
        this.matrix = new Matrix(sticker.getMatrix());
    }
}
