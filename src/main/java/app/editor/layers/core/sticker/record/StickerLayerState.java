package app.editor.layers.core.sticker.record;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.editor.layers.core.model.LayerSourceInfo;

/**
 * A layer's saved state, applied back to a layer by the sticker layer registry: its origin and
 * pivot, matrix, tracker, the transform of its picture, its bitmap and its preview.
 */
public class StickerLayerState {
    public PointF apiResult;
    public PointF stickerEditView;
    public Matrix listener;
    public LayerSourceInfo adStyles;
    public Matrix trackers;
    public Bitmap bitmap;
    public Bitmap preview;

    /** The layer's bitmap. */
    public Bitmap listener() {
        return bitmap;
    }

    /** The picture's preview, null when none was kept. */
    public Bitmap path() {
        return preview;
    }
}
