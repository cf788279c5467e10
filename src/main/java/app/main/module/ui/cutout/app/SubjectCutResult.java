package app.main.module.ui.cutout.app;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * One cut: the ids under which the original photo (id), the cut subject (graffitiId) and the
 * brushed mask (maskId) are kept in the cutout bitmap store, the cut subject itself
 * (cacheBitmap), an optional mask to start from (maskBitmap) and where the subject lies in the
 * photo (bounds).
 */
public class SubjectCutResult {
    public String id;
    public String graffitiId;
    public String maskId;
    public Bitmap cacheBitmap;
    public Bitmap maskBitmap;
    public Rect bounds;

    public SubjectCutResult() {
    }

    public SubjectCutResult(Bitmap cacheBitmap, Bitmap maskBitmap) {
        this.cacheBitmap = cacheBitmap;
        this.maskBitmap = maskBitmap;
    }

    /** A copy with the same ids and bitmaps; the bounds are copied too. */
    public SubjectCutResult copy() {
        SubjectCutResult copy = new SubjectCutResult();
        copy.id = id;
        copy.graffitiId = graffitiId;
        copy.maskId = maskId;
        copy.cacheBitmap = cacheBitmap;
        copy.maskBitmap = maskBitmap;
        copy.bounds = bounds == null ? null : new Rect(bounds);
        return copy;
    }

    public Bitmap getCacheBitmap() {
        return cacheBitmap;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }
}
