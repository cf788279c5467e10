/*
 * Erases parts of a layer's own mutable ARGB copy of its bitmap with recorded stroke paths. While
 * strokes are pending, draw previews them by painting the bitmap into an offscreen layer and
 * clearing each stroke area with a CLEAR transfer mode; otherwise it composites the bitmap with
 * the blend settings' mode and opacity. flattenStrokes bakes pending strokes into a new bitmap,
 * while eraseNext renders strokes into four ALPHA_8 masks in rotation and commitErase erases the
 * bitmap through the most recent mask. The color filter comes from the local filter settings or,
 * failing that, from those on the layer properties.
 */
package app.drawing.erase;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import sdk.internal.data.net.api.adapter.ColorFilterUtil;
import sdk.internal.data.net.api.model.FilterSettings;
import app.drawing.EraseStroke;
import app.sticker.layer.IdGenerator;
import app.blend.settings.LayerBlendSettings;
import app.editor.layers.loader.BitmapCache;
import app.camera.preview.EditorLayerElement;

public class EraseLayer extends BaseLayer {
    public Bitmap bitmap;
    // 环形缓冲
    public Bitmap mask0, mask1, mask2, mask3;
    /**
     * Set by eraseNext; commitErase returns false while this is null.
     */
    public Bitmap lastMask;

    /**
     * Counts eraseNext calls; modulo 4 picks the mask, e.g. after five calls the next index is 5 %
     * 4 = 1, so mask1 is reused.
     */
    public int bufferIndex = 0;
    public Matrix tmpMatrix = new Matrix();
    public List<EraseStroke> strokes = new ArrayList<>();
    public Paint paint, strokePaint;
    public PorterDuffXfermode blendXfermode;
    public PorterDuffXfermode eraseXfermode;
    public ColorMatrixColorFilter colorFilter;
    /**
     * Scratch array for matrix values, shared by drawStroke and drawEraseStroke.
     */
    public final float[] values = new float[9];
    public Path tmpPath = new Path();

    public EraseStroke currentStroke;

    public FilterSettings maskSource;


    /**
     * With a null bitmap only paint is created; strokePaint and colorFilter stay null, so stroke
     * methods need a layer built with a bitmap.
     */
    public EraseLayer(EditorLayerElement layerProps, Bitmap bitmap) {
        this.layerProps = layerProps;
        paint = new Paint();
        paint.setAntiAlias(true);
        if (bitmap == null) {
            return;
        }
        // A mutable ARGB_8888 copy lets erasing write transparent pixels without touching the
        // caller's bitmap.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        updateColorFilter();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(0xFFFF0000);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Unlike the constructor, this keeps the given reference rather than a copy, and allocated
        // masks keep their old size until clearMasks drops them.
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public int getAlpha() {
        EditorLayerElement props = layerProps;
        LayerBlendSettings bs = props.blendSettings;
        int bsOpacity = bs != null ? bs.opacity : 100;
        // Maps opacity percent to 0..255 with integer division, e.g. 50 gives 12750 / 100 = 127;
        // without blend settings the result is 255.
        return bsOpacity * 255 / 100;
    }

    @Override
    public boolean isFlipped() {
        return layerProps.flipped;
    }

    @Override
    public void setFlipped(boolean flipped) {
        layerProps.flipped = flipped;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void release() {
        super.release();
        // With no bitmap, draw does nothing and width and height report 0.
        bitmap = null;
    }

    // 有笔画时在图层内直接清除笔画区域，否则按混合设置绘制
    @Override
    public void draw(@NonNull Canvas canvas, int flags) {
        if (bitmap == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // && binds tighter than ||, so this branch runs when the stored list is non-empty or a
        // current stroke exists.
        if (strokes != null && !strokes.isEmpty() || currentStroke != null) {
            paint.setColorFilter(null);
            // The offscreen layer makes the CLEAR strokes cut only this layer's pixels instead of
            // whatever is already on the canvas; the blend mode is not applied in this branch.
            int saveCount = canvas.saveLayer(0f, 0f, width, height, paint, Canvas.ALL_SAVE_FLAG);
            canvas.save();
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            Matrix matrix = viewMatrix();
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restore();
            if (strokes != null) {
                for (EraseStroke sp : strokes) {
                    drawEraseStroke(canvas, sp);
                }
            }
            // drawEraseStroke returns at once for a null stroke.
            drawEraseStroke(canvas, currentStroke);
            canvas.restoreToCount(saveCount);
        } else {
            LayerBlendSettings blendSettings = layerProps.blendSettings;
            if (blendSettings != null) {
                // Stores into the inherited blendMode; a null mode leaves default source-over
                // compositing.
                if ((blendMode = blendSettings.getPorterDuffMode()) != null) {
                    blendXfermode = new PorterDuffXfermode(blendMode);
                } else {
                    blendXfermode = null;
                }
                // Opacity goes on the saveLayer paint so the whole layer fades as one unit.
                paint.setAlpha(layerProps.blendSettings.opacity * 255 / 100);
            } else {
                blendXfermode = null;
                paint.setAlpha(255);
            }
            paint.setColorFilter(null);
            paint.setXfermode(blendXfermode);
            int saveCount = canvas.saveLayer(0f, 0f, width, height, paint, Canvas.ALL_SAVE_FLAG);
            // Reset so the bitmap is drawn opaque inside the layer and opacity is not applied
            // twice.
            paint.setAlpha(255);
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            Matrix matrix = viewMatrix();
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Prefers the local settings; otherwise it creates settings on the layer properties if absent,
     * so the result is never null and edits to it change those properties.
     */
    public FilterSettings getMask() {
        if (maskSource != null) {
            return maskSource;
        }
        EditorLayerElement props = layerProps;
        if (props.maskSource == null) {
            props.maskSource = new FilterSettings();
        }
        return layerProps.maskSource;
    }

    /**
     * Also ensures blendSettings exists as a side effect; call it again after any mask settings
     * change.
     */
    public void updateColorFilter() {
        EditorLayerElement props = layerProps;
        if (props.blendSettings == null) {
            props.blendSettings = new LayerBlendSettings();
        }
        FilterSettings mask = maskSource;
        if (mask != null) {
            colorFilter = ColorFilterUtil.createColorFilter(mask);
        } else {
            mask = layerProps.maskSource;
            if (mask != null) {
                colorFilter = ColorFilterUtil.createColorFilter(mask);
            } else {
                colorFilter = null;
            }
        }
    }



    // 绘制
    public final void drawStroke(Canvas canvas, EraseStroke sp) {
        if (sp == null) return;
        sp.matrix.getValues(values);
        float strokeScale = getScale(sp.matrix);
        float strokeWidth = sp.strokeWidth / strokeScale;
        strokePaint.setStrokeWidth(strokeWidth);
        int maskMode = sp.maskMode;
        // Mode 0 softens edges with the blur, mode 1 draws hard edges; any other value keeps the
        // mask filter left by the previous stroke.
        if (maskMode == 0) {
            strokePaint.setMaskFilter(blurFilter);
        } else if (maskMode == 1) {
            strokePaint.setMaskFilter(null);
        }

        // 坐标转换
        tmpMatrix.reset();
        sp.matrix.invert(tmpMatrix);
        sp.path.transform(tmpMatrix, tmpPath);
        canvas.drawPath(tmpPath, strokePaint);
    }

    /**
     * A radius-10 normal blur used for maskMode 0 strokes.
     */
    public BlurMaskFilter blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);


    public void allocateMasks() {
        // Clears the CLEAR mode left by erasing so that later mask strokes add alpha rather than
        // remove it.
        strokePaint.setXfermode(null);
        if (bitmap == null) return;

        // If any mask is missing, all four are recreated at the bitmap's current size.
        if (mask0 == null || mask1 == null || mask2 == null || mask3 == null) {
            mask0 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask1 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask2 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask3 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
        }
    }

    public final void clearMasks() {
        mask0 = null;
        mask1 = null;
        mask2 = null;
        mask3 = null;
        lastMask = null;
    }

    // 设置笔画
    public void setStrokes(List<EraseStroke> strokes, EraseStroke current) {
        if (this.strokes != null) {
            this.strokes.clear();
        }
        if (strokes != null && !strokes.isEmpty()) {
            // flattenStrokes leaves the list null, so it is recreated here.
            if (this.strokes == null) {
                this.strokes = new ArrayList<EraseStroke>();
            }
            this.strokes.addAll(strokes);
        }
        if (current != null) {
            if (currentStroke == null) {
                currentStroke = current.copy();
            } else {
                currentStroke.copyFrom(current);
            }
        } else {
            currentStroke = null;
        }
    }

    // 生成下一帧 -> ALPHA_8 Bitmap
    public Bitmap eraseNext(EraseStroke currentStroke, List<EraseStroke> strokes) {
        int idx = bufferIndex % 4;
        Bitmap buffer = null;
        switch (idx) {
            case 0:
                buffer = mask0;
                break;
            case 1:
                buffer = mask1;
                break;
            case 2:
                buffer = mask2;
                break;
            case 3:
                buffer = mask3;
                break;
        }
        Canvas c = new Canvas(buffer);
        // Wipes what the same buffer held four frames ago.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (strokes != null) {
            for (EraseStroke sp : strokes) {
                drawStroke(c, sp);
            }
        }
        drawStroke(c, currentStroke);
        bufferIndex++;
        lastMask = buffer;
        return buffer;
    }

    /**
     * Returns false when there is nothing to apply: no lastMask for a commit, or no strokes for a
     * flatten.
     */
    public boolean applyErase(boolean commit) {
        if (commit) {
            return commitErase();
        }
        return flattenStrokes();
    }

    // commitErase：只把上一次位图作为 Mask，永久性擦除到原图
    public boolean commitErase() {
        // 用上一次生成的 lastMask 清除原图像素
        if (lastMask == null) {
            return false;
        }
        // Works on a copy and swaps it in at the end, so the previous bitmap is never changed.
        Bitmap newBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!newBitmap.hasAlpha()) {
            newBitmap.setHasAlpha(true);
        }
        Canvas c = new Canvas(newBitmap);
        if (eraseXfermode == null) {
            eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(eraseXfermode);

        boolean isMirrored = layerProps.mirrored;
        // Flips the mask horizontally: scale by -1, then shift by the width, so with width 100 a
        // pixel at x = 10 lands at x = 90.
        if (isMirrored) {
            Matrix mirrorMatrix = new Matrix();
            mirrorMatrix.setScale(-1, 1);
            mirrorMatrix.postTranslate(lastMask.getWidth(), 0);
            c.drawBitmap(lastMask, mirrorMatrix, strokePaint);
        } else {
            c.drawBitmap(lastMask, 0, 0, strokePaint);
        }

        bitmap = newBitmap;
        // allocateMasks must run again before the next eraseNext.
        clearMasks();
        return true;
    }

    /**
     * Returns false only when there is no stored stroke and no current stroke.
     */
    public boolean flattenStrokes() {
        if (strokes == null || strokes.isEmpty()) {
            if (currentStroke == null) {
                return false;
            }
        }

        Bitmap newBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!newBitmap.hasAlpha()) {
            newBitmap.setHasAlpha(true);
        }
        Canvas c = new Canvas(newBitmap);
        // The draw filter clears no flags and forces anti-aliasing and bitmap filtering on.
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Matrix matrix = viewMatrix();
        Matrix canvasMatrix = new Matrix();
        // drawEraseStroke applies the view matrix, so the inverse view on the canvas cancels it
        // and the paths end up mapped only by the inverse stroke matrix, in bitmap pixels.
        matrix.invert(canvasMatrix);
        c.setMatrix(canvasMatrix);
        if (strokes != null) {
            for (EraseStroke sp : strokes) {
                drawEraseStroke(c, sp);
            }
        }
        drawEraseStroke(c, currentStroke);

        c.concat(matrix);

        // Set to null rather than cleared; draw and setStrokes both handle a null list.
        strokes = null;
        currentStroke = null;
        bitmap = newBitmap;
        return true;
    }

    /**
     * The path goes through view × inverse(stroke), which undoes the matrix the stroke was
     * recorded with and applies the current view. Width uses the resulting x scale, e.g. view
     * scale 2 and stroke scale 4 give 0.5, so width 40 draws 20.
     */
    public final void drawEraseStroke(Canvas c, EraseStroke sp) {
        if (sp == null) {
            return;
        }
        if (eraseXfermode == null) {
            eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        // The xfermode is set on every call, since allocateMasks may have cleared it.
        strokePaint.setXfermode(eraseXfermode);
        int maskMode = sp.maskMode;
        if (maskMode == 0) {
            strokePaint.setMaskFilter(blurFilter);
        } else if (maskMode == 1) {
            strokePaint.setMaskFilter(null);
        }

        Matrix invertMatrix = relativeMatrix(viewMatrix(), sp.matrix);
        invertMatrix.getValues(values);
        float strokeWidth = values[Matrix.MSCALE_X] * sp.strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        sp.path.transform(invertMatrix, tmpPath);

        c.drawPath(tmpPath, strokePaint);
    }

    /**
     * preConcat yields canvas × inverse(stroke), so points are mapped by the inverse first; if
     * stroke cannot be inverted, invert leaves the new matrix as identity and the result equals
     * canvas.
     */
    public Matrix relativeMatrix(Matrix canvas, Matrix stroke) {
        if (canvas == null || stroke == null) {
            return null;
        }
        Matrix canvasMatrix = new Matrix();
        stroke.invert(canvasMatrix);
        Matrix strokeMatrix = new Matrix(canvas);
        strokeMatrix.preConcat(canvasMatrix);
        return strokeMatrix;
    }

    /**
     * Also drops the masks, so allocateMasks is needed before the next eraseNext.
     */
    public void clearStrokes() {
        if (strokes != null) {
            strokes.clear();
        }
        currentStroke = null;
        clearMasks();
    }

    /**
     * Copies the values into a layer-owned object, so the caller's later edits have no effect
     * until this is called again; getMask then returns the local object.
     */
    public void setMaskSource(FilterSettings maskSource) {
        if (this.maskSource == null) {
            this.maskSource = new FilterSettings();
        }
        this.maskSource.copyFrom(maskSource);

        updateColorFilter();
    }



    /**
     * Each call caches the bitmap under a fresh key and replaces the key stored on the properties.
     */
    public void cacheBitmap() {
        if (bitmap != null) {
            EditorLayerElement props = layerProps;
            props.cacheKey = String.valueOf(IdGenerator.next());
            BitmapCache.getInstance().put(props.cacheKey, bitmap);
        }
    }


}
