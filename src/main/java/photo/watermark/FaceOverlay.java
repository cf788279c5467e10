/*
 * Dims a copy of a photo except for a face-shaped hole, then draws a face sign over it. overlay
 * unwraps a scanned face and passes its info to applyFaceOverlay. That method scales the face crop
 * to the bitmap, centers a square on it, darkens the copy in an offscreen layer, cuts the shader
 * drawable's shape out of that tint, and draws the sign drawable on top. A null bitmap gives null,
 * and a null face gives back the source bitmap itself, not a copy.
 */
package photo.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.ads.camera.module.PackageResolver;

/**
 * 脸部遮罩工具类
 * 负责在脸部区域添加遮罩效果
 */
public class FaceOverlay {

    /** The scan page's call: the mask over the face it found. */
    public static Bitmap overlay(Bitmap sourceBitmap, app.base.scan.module.photo.ScannedFace face) {
        return applyFaceOverlay(sourceBitmap, face == null ? null : face.info);
    }
    
    /**
     * 在脸部区域应用遮罩效果
     * @param sourceBitmap 原始图片
     * @param faceInfo 脸部信息
     * @return 应用遮罩后的图片
     */
    public static Bitmap applyFaceOverlay(Bitmap sourceBitmap, FaceInfo faceInfo) {
        if (sourceBitmap == null) {
            return null;
        }
        
        if (faceInfo == null) {
            return sourceBitmap;
        }

        CropRect crop = faceInfo.getCropRect();
        int left = crop.getLeft();
        int right = crop.getRight();
        int top = crop.getTop();
        int bottom = crop.getBottom();

        int originWidth = sourceBitmap.getWidth();
        // The crop is scaled by the width ratio alone, on both axes, and a source width of 0 skips
        // scaling. For example, with a bitmap width of 500 and a source width of 1000, a top of
        // 300 becomes 150.
        if (originWidth != faceInfo.getSourceWidth() && faceInfo.getSourceWidth() != 0) {
            left = (originWidth * left) / faceInfo.getSourceWidth();
            right = (originWidth * right) / faceInfo.getSourceWidth();
            top = (originWidth * top) / faceInfo.getSourceWidth();
            bottom = (originWidth * bottom) / faceInfo.getSourceWidth();
        }

        Rect faceBox = new Rect(0, 0, right - left, bottom - top);
        faceBox.offset(left, top);
        
        // Create a copy of the source bitmap
        Bitmap resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (resultBitmap == null) {
            return null;
        }
        
        Canvas canvas = new Canvas(resultBitmap);
        
        // Prepare drawing
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Get drawables from resources
        Drawable shaderDrawable = ContextCompat.getDrawable(PackageResolver.getContext(), Icons.select_face_shader);
        
        Drawable singDrawable = ContextCompat.getDrawable(PackageResolver.getContext(), Icons.unselect_face_sign);
        
        // Get dimensions from face box
        int width = faceBox.width();
        int height = faceBox.height();
        int max = Math.max(width, height);
        Rect drawableRect = new Rect(0, 0, max, max);
        // The drawables get a square whose side is the longer box side, centered on the box. A
        // 100×60 box centered at (150,130) gives the square (100,80)-(200,180).
        drawableRect.offset(faceBox.centerX() - (max / 2), faceBox.centerY() - (max / 2));

        // Apply drawables
        if (shaderDrawable != null) shaderDrawable.setBounds(drawableRect);
        if (singDrawable != null) singDrawable.setBounds(drawableRect);

        int saved = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#4d000000"));

        Paint clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        // DST_OUT removes the layer below wherever the shader drawable is opaque. Restoring this
        // inner layer first punches the face hole into the tint, and only then is the tint layer
        // merged onto the copy.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        int clipSaved = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), clipPaint);
        if (shaderDrawable != null) shaderDrawable.draw(canvas);
        canvas.restoreToCount(clipSaved);
        canvas.restoreToCount(saved);

        // The sign is drawn after both restores, so it is neither cut out nor dimmed.
        if (singDrawable != null) singDrawable.draw(canvas);

        return resultBitmap;
    }

}
