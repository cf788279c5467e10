package app.filter.base.image.effect.engine;

import android.graphics.Bitmap;

import app.filter.base.image.effect.util.core.ImageFilter;
import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/**
 * Draws a picture through a filter: {@link #draw} takes the picture, and the canvas it is
 * attached to asks for the filtered frame.
 */
public class FilterRenderer {
    public AlertDialogCreator filter;
    public Bitmap source;
    public boolean recycleSource;

    public FilterRenderer(AlertDialogCreator filter) {
        this.filter = filter;
    }

    /** The picture to draw; with {@code recycle} it is recycled once drawn. */
    public void draw(Bitmap bitmap, boolean recycle) {
        this.source = bitmap;
        this.recycleSource = recycle;
    }

    /** The picture scaled to width x height, filtered. */
    public Bitmap renderFrame(int width, int height) {
        if (source == null) {
            return null;
        }
        Bitmap frame = source.getWidth() == width && source.getHeight() == height
                ? source : Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        if (filter instanceof ImageFilter) {
            ((ImageFilter) filter).apply(pixels);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        if (recycleSource && frame == source) {
            source.recycle();
            source = null;
        }
        return out;
    }

    public void recycle() {
        if (recycleSource && source != null && !source.isRecycled()) {
            source.recycle();
        }
        source = null;
    }
}
