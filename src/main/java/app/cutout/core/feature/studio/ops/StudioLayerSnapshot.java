package app.cutout.core.feature.studio.ops;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import app.cutout.core.feature.graphics.layer.StudioCutoutSticker;

/** A layer to make or restore: its name, picture path and bitmap, its bounds, or a sticker's snapshot. */
public class StudioLayerSnapshot {
    public String name;
    public String path;
    public Bitmap bitmap;
    public Rect bounds;
    public StudioCutoutSticker sticker;
    public Matrix matrix;

    public StudioLayerSnapshot() {
    }

    /** A snapshot of the sticker: its picture path and transform as they are now. */
    public StudioLayerSnapshot(StudioCutoutSticker sticker) {
        this.sticker = sticker;
        this.path = sticker.getState().path;
        this.matrix = new Matrix(sticker.getMatrix());
    }
}
