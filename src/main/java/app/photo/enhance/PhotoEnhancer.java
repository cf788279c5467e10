/*
 * Applies saturation, brightness and contrast changes to one fixed bitmap using Android color
 * matrices. The set* methods turn integer slider positions into matrix parameters. enhance
 * rebuilds only the matrix for the requested mode and keeps the other two from earlier calls, so
 * adjustments build up. Each call then combines all three matrices and draws the original source
 * into a new bitmap.
 */
package app.photo.enhance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class PhotoEnhancer {
    public final int modeSaturation = 0;
    public final int modeBrightness = 1;
    public final int modeContrast = 2;
    /**
     * Read on every enhance call and never reassigned, so each result comes from the constructor's
     * bitmap, not from a previous result.
     */
    public Bitmap sourceBitmap;
    /**
     * Defaults are identity values: saturation 1, brightness offset 0 and contrast 1 leave pixels
     * unchanged.
     */
    public float saturation = 1f;
    public float brightness = 0f;
    public float contrast = 1f;
    /**
     * Created on the first enhance and kept between calls; keeping them is what carries earlier
     * adjustments into later results.
     */
    public ColorMatrix colorMatrix = null;
    public ColorMatrix saturationMatrix = null;
    public ColorMatrix contrastMatrix = null;
    public ColorMatrix brightnessMatrix = null;

    public PhotoEnhancer(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public Bitmap enhance(int mode) {
        // Same size as the source, but always ARGB_8888 whatever the source's config.
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (colorMatrix == null) {
            colorMatrix = new ColorMatrix();
        }
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }
        // A mode other than 0, 1 or 2 rebuilds nothing and just redraws with the stored matrices.
        switch (mode) {
            case modeSaturation:
                saturationMatrix.reset(); // 重置色彩饱和度矩阵
                saturationMatrix.setSaturation(saturation); // 设置色彩饱和度
                break;
            case modeBrightness:
                brightnessMatrix.reset();
                // The fifth column adds the offset to R, G and B on the 0–255 scale; alpha is left
                // as is.
                brightnessMatrix.set(new float[]
                        {
                                1, 0, 0, 0, brightness,
                                0, 1, 0, 0, brightness,
                                0, 0, 1, 0, brightness,
                                0, 0, 0, 1, 0
                        }
                );
                break;
            case modeContrast:
                // 以中间灰度 128 为中心缩放对比度
                float translate = (1.0F - contrast) * 128.0F;
                contrastMatrix.reset();
                // With contrast 1.5, translate is -64, so a channel value of 128 stays 128 and 200
                // becomes 200*1.5-64 = 236.
                contrastMatrix.set(new float[]
                        {
                                contrast, 0, 0, 0, translate,
                                0, contrast, 0, 0, translate,
                                0, 0, contrast, 0, translate,
                                0, 0, 0, 1, 0
                        }
                );
                break;
        }
        // postConcat applies its argument after what colorMatrix already holds, so pixels get
        // saturation, then brightness, then contrast; reordering changes the output.
        colorMatrix.reset();
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(brightnessMatrix);
        colorMatrix.postConcat(contrastMatrix);

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return bitmap;
    }

    public void setContrast(int contrast) {
        // contrast / 2 is integer division, so 128 and 129 both give 1.0 (no change), 0 gives 0.5
        // and 255 gives 191/128 ≈ 1.49.
        this.contrast = (float) ((contrast / 2 + 64) / 128.0);
    }

    public void setBrightness(int brightness) {
        // Centred on 128: 128 gives offset 0, 200 gives +72, 0 gives -128.
        this.brightness = brightness - 128;
    }

    public void setSaturation(int saturation) {
        // 128 gives 1 (unchanged), 0 gives 0 (grayscale), 256 gives 2.
        this.saturation = saturation * 1f / 128f;
    }
}
