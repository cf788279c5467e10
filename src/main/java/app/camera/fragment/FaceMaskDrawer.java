/*
 * Produces a copy of a photo with a face highlighted: the picture is dimmed everywhere except a
 * square cut-out around the detected face, and a second drawable is laid over that square. The
 * face box comes from FaceInfo and is rescaled when the bitmap's width differs from the width the
 * detection used. All work happens on a mutable ARGB_8888 copy, so the caller's bitmap is left
 * unchanged.
 */
package app.camera.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import photo.watermark.FaceRect;
import photo.watermark.FaceInfo;

/**
 * 人脸遮罩
 */

public class FaceMaskDrawer {

    /**
     * Returns null for a null bitmap or a failed copy, and the same input bitmap unchanged when
     * faceInfo is null.
     */
    public static Bitmap drawFaceMask(Bitmap mediaBitmap, FaceInfo faceInfo) {
        if (mediaBitmap == null) {
            return null;
        }
        if (faceInfo == null) {
            return mediaBitmap;
        }
        FaceRect straightCropRect = faceInfo.getCropRect();
        int l = straightCropRect.getLeft();
        int r = straightCropRect.getRight();
        int t = straightCropRect.getTop();
        int b = straightCropRect.getBottom();
        // All four edges are scaled by the width ratio, top and bottom included; for example, a
        // 540-wide bitmap with imageWidth 1080 turns l = 200 into 540 * 200 / 1080 = 100. An
        // imageWidth of 0 skips scaling to avoid dividing by zero.
        if (mediaBitmap.getWidth() != faceInfo.getImageWidth() && faceInfo.getImageWidth() != 0) {
            l = mediaBitmap.getWidth() * l / faceInfo.getImageWidth();
            r = mediaBitmap.getWidth() * r / faceInfo.getImageWidth();
            t = mediaBitmap.getWidth() * t / faceInfo.getImageWidth();
            b = mediaBitmap.getWidth() * b / faceInfo.getImageWidth();
        }
        // Builds the box at the origin with the face's size, then moves it to (l, t), giving the
        // same bounds as left, top, right, bottom.
        Rect rect = new Rect(0, 0, r - l, b - t);
        rect.offset(l, t);

        Bitmap bitmap = mediaBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Widens the box to a square around the same center, so a 100 x 160 face yields a 160 x
        // 160 square whose center matches the face's.
        int size = Math.max(rect.width(), rect.height());
        Rect rect1 = new Rect(0, 0, size, size);
        rect1.offset(rect.centerX() - size / 2, rect.centerY() - size / 2);

        Drawable faceMaskIcon = ContextCompat.getDrawable(CameraApp.getGlobalContext(),
                R.drawable.as2);
        if (faceMaskIcon != null) {
            faceMaskIcon.setBounds(rect1);
        }

        Drawable faceMaskColor = ContextCompat.getDrawable(CameraApp.getGlobalContext(),
                R.drawable.auf);
        if (faceMaskColor != null) {
            faceMaskColor.setBounds(rect1);
        }

        // The outer layer is cleared and filled with semi-transparent black, forming the dim
        // overlay that is later composited over the photo.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#4d000000"));
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        // DST_OUT makes the inner layer erase the overlay wherever the icon is opaque, so the face
        // area shows through undimmed.
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int saveLayer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint1);
        if (faceMaskIcon != null) {
            faceMaskIcon.draw(canvas);
        }
        // Inner layer must be restored before the outer one so the cut-out is applied to the
        // overlay before the overlay is blended onto the photo.
        canvas.restoreToCount(saveLayer);
        canvas.restoreToCount(count);

        // Drawn after both layers are restored, so this drawable sits on the final image at full
        // strength instead of being dimmed or erased.
        if (faceMaskColor != null) {
            faceMaskColor.draw(canvas);
        }
        return bitmap;
    }

}
