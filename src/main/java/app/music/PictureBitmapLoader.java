package app.music;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Fits a photo to the picture slot of a music template: the photo is centre-cropped to the
 * template's aspect ratio and scaled to its size.
 */
public final class PictureBitmapLoader {
    public static final PictureBitmapLoader INSTANCE = new PictureBitmapLoader();

    private PictureBitmapLoader() {
    }

    /**
     * Returns the fitted photo, or the photo itself when it is null or the template has no size.
     */
    public Bitmap load(Bitmap bitmap, MusicInfo info) {
        if (bitmap == null || info == null || info.width <= 0 || info.height <= 0) {
            return bitmap;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        if (srcWidth <= 0 || srcHeight <= 0) {
            return bitmap;
        }
        float targetRatio = info.width / (float) info.height;
        int cropWidth = srcWidth;
        int cropHeight = Math.round(srcWidth / targetRatio);
        if (cropHeight > srcHeight) {
            cropHeight = srcHeight;
            cropWidth = Math.round(srcHeight * targetRatio);
        }
        int left = (srcWidth - cropWidth) / 2;
        int top = (srcHeight - cropHeight) / 2;
        Bitmap result = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, info.width, info.height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
