package app.drawing.core.editor.layer.erase;

import app.sticker.layer.EditRendererBean;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import bolts.Task;

import app.drawing.erase.BaseLayer;
import app.drawing.erase.EraseLayer;
import sdk.internal.data.net.api.adapter.ColorFilterUtil;
import sdk.internal.data.net.api.model.FilterSettings;
import app.sticker.layer.IdGenerator;
import app.sticker.layer.IntegralImage;
import app.editor.layers.loader.BitmapCache;
import app.camera.preview.EditorLayerElement;

/**
 * A layer that draws sourceBitmap clipped by the erase layer's mask, with an optional blurred copy
 * drawn through the same mask.
 */
public class MaskedPictureLayer extends app.editor.sticker.ui.view.layer.MaskLayer {
    public Bitmap sourceBitmap;
    public Bitmap bitmap = null;
    public int shadowColor = Color.parseColor("#8f000000");
    public boolean hasEffect = false;
    public Bitmap blurredBitmap;
    public int mode = 1;
    public FilterSettings appContext;
    public ColorMatrixColorFilter colorFilter;
    public DownloadTask listener;
    public Paint paint;
    public EraseLayer eraseLayer;
    public IntegralImage integralImage;
    public PorterDuffXfermode srcXfermode;
    public PorterDuffXfermode srcInXfermode;
    public PorterDuffXfermode xfermode, dstInXfermode;
    public PorterDuffXfermode dstOutXfermode;

    @Override
    public String toString() {
        return super.toString();
    }

    public interface DownloadTask {
        void onComplete();
    }

    public BaseLayer getEraseLayer() {
        return eraseLayer;
    }


    /**
     * Draws the mask through the erase layer's matrix. The picture's own bitmap is used first,
     * then the erase layer's bitmap. Nothing is drawn if both are null or eraseLayer is null.
     */
    public final void drawMask(Canvas canvas, Paint tempPaint) {
        if (eraseLayer != null) {
            Matrix m = eraseLayer.getMatrix();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, m, tempPaint);

            } else if (eraseLayer.getBitmap() != null) {
                canvas.drawBitmap(eraseLayer.getBitmap(), m, tempPaint);

            }
        }
    }

    /**
     * If layerProps is null, the cacheKey assignment below throws. The null check only guards the
     * type assignment. eraseLayer must be non-null and have a non-null layerProps.
     */
    public MaskedPictureLayer(EraseLayer eraseLayer, EditorLayerElement layerProps, Bitmap sourceBitmap) {
        super();
        this.layerProps = layerProps;
        if (layerProps != null) {
            layerProps.type = 7;
        }
        this.layerProps.cacheKey = eraseLayer.layerProps.cacheKey;
        this.eraseLayer = eraseLayer;
        paint = new Paint();
        paint.setAntiAlias(true);
        this.sourceBitmap = sourceBitmap;
        this.bitmap = eraseLayer.getBitmap();
    }

   public void setListener(DownloadTask l) {
        this.listener = l;
    }

    public void setMode(int i) {
        this.mode = i;
        updateBlurredBitmap();
    }

    // Builds the blurred copy of the source in the background, then notifies the listener on the UI thread.
    public final void updateBlurredBitmap() {
        // Cleared at once, so draws skip the blur pass until the background task finishes.
        blurredBitmap = null;
        // A blur is built only in mode 1 and only while no effect has been applied.
        if (this.mode == 1 && !hasEffect) {
            Task.callInBackground(() -> {
              synchronized (MaskedPictureLayer.this) {

                // Each call replaces the previous IntegralImage. Overlapping calls run one at a
                // time, so none recycles an image that another is still using.
                if (integralImage != null) integralImage.recycle();
                integralImage = new IntegralImage(10);
                // Reads sourceBitmap once into a local, so a later reassignment cannot swap the
                // bitmap between the null check and compute.
                Bitmap source = sourceBitmap;
                if (source != null) {
                    integralImage.compute(source);

                    Bitmap b = integralImage.getResult();
                    if (b != null) {
                        blurredBitmap = b;
                    }
                    integralImage.release();
                }

                return null;
              }
            }).continueWith(task -> {
                if (listener != null) {
                    listener.onComplete();
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            blurredBitmap = null;
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Lazily falls back to the erase layer's bitmap, so drawMask and getBitmap agree once it
        // exists.
        if (bitmap == null) {
            if (eraseLayer != null) {
                bitmap = eraseLayer.getBitmap();
            }
        }
        return bitmap;
    }

    /** Replaces the picture shown through the mask. */
    public void setMaskBitmap(Bitmap bitmap) {
        setSourceBitmap(bitmap);
    }

    /** Shows or hides the masked picture. */
    public void setMaskEnabled(boolean enabled) {
        hidden = !enabled;
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;

        updateBlurredBitmap();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void release() {
        super.release();
        sourceBitmap = null;
    }


    @Override
    public void draw(@NonNull Canvas canvas, int mode) {
        if (sourceBitmap == null) return;
        if (layerProps.blendSettings != null) {
            blendMode = layerProps.blendSettings.getPorterDuffMode();
            // A null blend mode clears the xfermode, so the layer composites normally.
            if (blendMode != null) xfermode = new PorterDuffXfermode(blendMode);
            else xfermode = null;
            // Opacity is a percentage converted to 0..255. For example, 40 gives 40 * 255 / 100 =
            // 102. Integer division truncates.
            paint.setAlpha(layerProps.blendSettings.opacity * 255 / 100);
            hasEffect = true;
        } else {
            xfermode = null;
            paint.setAlpha(255);
        }
        paint.setXfermode(xfermode);
        // Mode 0 clips only the picture. Any other mode also handles the shadow and the blurred
        // pass.
        if (getMode() == 0) {
            drawDefault(canvas);
        } else {
            drawLayered(canvas, mode);
        }
    }


    @Override
    public int getWidth() {
        if (sourceBitmap == null) return 0;
        return sourceBitmap.getWidth();
    }

    public final void drawDefault(Canvas canvas) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();
        paint.setColorFilter(colorFilter);
        // The outer layer carries the color filter and the blend alpha and xfermode. These apply
        // when the layer is restored. The paint is then reset so inner draws are unfiltered.
        int count = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);

        paint.setAlpha(255);
        paint.setColorFilter(null);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (srcXfermode == null) {
            srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        // SRC writes the mask as-is into the cleared layer.
        paint.setXfermode(srcXfermode);
        drawMask(canvas, paint);
        if (srcInXfermode == null) {
            srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        paint.setXfermode(srcInXfermode);
        // The SRC_IN layer keeps the picture only where the mask is opaque. The inner draw itself
        // uses no xfermode.
        int count1 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        Matrix m = getMatrix();

        canvas.drawBitmap(sourceBitmap, m, paint);

        // Layers must be restored innermost first so each composites into its parent.
        canvas.restoreToCount(count1);
        canvas.restoreToCount(count);
    }

    public MaskedPictureLayer copy() {
        // Only id, rotation, matrix, mode and cacheKey are carried over. Color filter, app context
        // and blur are not, and the blur is rebuilt by the constructor's callers only if they ask.
        MaskedPictureLayer newLayer = new MaskedPictureLayer(eraseLayer, layerProps.copy(), sourceBitmap);
        newLayer.layerProps.cacheKey = layerProps.cacheKey;
        Matrix ese = new Matrix(getMatrix());
        newLayer.id = id;
        newLayer.rotation = rotation;
        newLayer.setMatrix(ese);
        newLayer.mode = mode;
        return newLayer;
    }

    public void setAppContext(FilterSettings appContext) {

        // New contexts are appended to an accumulated one, never replacing it.
        if (this.appContext == null) {
            this.appContext = new FilterSettings();
        }
        this.appContext.append(appContext);
        updateColorFilter();
    }

    // In mode 2 the canvas is shaded with shadowColor except where the mask covers the picture.
    public void drawMasked(@NonNull Canvas canvas, int mode) {
        if (sourceBitmap == null) return;
        // Any of these settings marks the layer as having an effect, which disables the blurred
        // pass. The flag is never cleared here.
        if (layerProps.blendSettings != null && layerProps.blendSettings.flag != 0) {
            hasEffect = true;
        } else if (layerProps.colorContext != null) {
            hasEffect = true;
        } else if (layerProps.filterContext != null) {
            hasEffect = true;
        } else if (layerProps.maskContext != null) {
            hasEffect = true;
        } else if (layerProps.shaderContext != null) {
            hasEffect = true;
        }
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        paint.setAlpha(255);
        paint.setColorFilter(null);
        paint.setXfermode(null);
        int count = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);

        if (mode == 2) {
            // Shades the whole canvas. The DST_OUT layer below then punches out the masked picture
            // area.
            canvas.drawColor(shadowColor);
            if (dstOutXfermode == null) dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            paint.setXfermode(dstOutXfermode);
            int count0 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            // Clearing first makes only the masked picture, not prior content, subtract from the
            // shade.
            canvas.drawBitmap(sourceBitmap, getMatrix(), paint);
            if (srcXfermode == null) srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            if (srcInXfermode == null) srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            paint.setXfermode(srcInXfermode);
            int count1 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            drawMask(canvas, paint);
            canvas.restoreToCount(count1);
            canvas.restoreToCount(count0);
            canvas.restoreToCount(count);
        } else {
            // The mode != 2 check is always true in this branch. Without a finished blur, nothing
            // is drawn.
            if (!hasEffect && mode != 2 && blurredBitmap != null) {
                int count0 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
                paint.setColorFilter(null);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (srcXfermode == null) {
                    srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                }
                paint.setXfermode(srcXfermode);
                drawMask(canvas, paint);
                if (srcInXfermode == null) {
                    srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                }
                paint.setXfermode(srcInXfermode);
                int count1 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                paint.setXfermode(null);
                Matrix m = getMatrix();
                canvas.drawBitmap(blurredBitmap, m, paint);

                canvas.restoreToCount(count1);
                canvas.restoreToCount(count0);
            }
        }
    }

    public final void drawLayered(Canvas canvas, int mode) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();
        if (mode == 2) {
            // The shade is drawn directly on the canvas, under the picture layers.
            canvas.drawColor(shadowColor);
        }
        paint.setColorFilter(colorFilter);
        int count = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
        paint.setAlpha(255);
        // CLEAR ignores the color, so this only empties the layer.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        if (srcXfermode == null) {
            srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        paint.setColorFilter(null);
        paint.setXfermode(srcXfermode);
        drawMask(canvas, paint);
        if (srcInXfermode == null) {
            srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        // SRC_IN keeps the picture only where the mask is opaque, as in drawDefault.
        paint.setXfermode(srcInXfermode);

        int count1 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        Matrix m = getMatrix();
        canvas.drawBitmap(sourceBitmap, m, paint);
        canvas.restoreToCount(count1);
        canvas.restoreToCount(count);
        // The blurred pass is drawn on top through the same mask with the color filter, only when
        // no effect is applied.
        if (!hasEffect && mode != 2 && blurredBitmap != null) {
            paint.setColorFilter(colorFilter);
            int count0 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
            paint.setColorFilter(null);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (srcXfermode == null) {
                srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            paint.setXfermode(srcXfermode);
            drawMask(canvas, paint);
            if (srcInXfermode == null) {
                srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            paint.setXfermode(srcInXfermode);
            int count2 = canvas.saveLayer(0, 0, w, h, paint, Canvas.ALL_SAVE_FLAG);
            paint.setXfermode(null);
            m = getMatrix();
            canvas.drawBitmap(blurredBitmap, m, paint);

            canvas.restoreToCount(count2);
            canvas.restoreToCount(count0);
        }
    }

    public void saveThumb() {
        if (sourceBitmap != null) {
            // Each save uses a fresh id as the cache key, so earlier entries stay under their old
            // keys.
            layerProps.thumbPath = String.valueOf(IdGenerator.nextId());
            BitmapCache.getInstance().put(layerProps.thumbPath, sourceBitmap);
        }
    }

    /** Drops the blur mode (and its blurred copy). */
    public void clearState() {
        setMode(0);
    }

    /** Marks the picture as edited, so no blur is built over it. */
    public void resetState() {
        markDirty();
    }

    public void markDirty() {
        hasEffect = true;
    }

    // What the layer editor's action helper (app/editor/layers/main/actions/loader/LayerEditStepApplier) keeps on a layer sticker.
    public app.camera.preview.EditorLayerElement layerData;
    public Bitmap originalBitmap;
    public app.ui.model.EffectParams params;
    public app.camera.preview.EditorLayerElement source;
    public final FilterHolder filterHolder = new FilterHolder();

    public void setLayerData(app.camera.preview.EditorLayerElement layerData) {
        this.layerData = layerData;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setParams(app.ui.model.EffectParams params) {
        this.params = params;
    }

    public void setSource(app.camera.preview.EditorLayerElement source) {
        this.source = source;
    }

    /** Takes the erase layer's picture again and marks the layer for redrawing. */
    public void refresh() {
        this.bitmap = eraseLayer.getBitmap();
        markDirty();
    }

    public FilterHolder getFilterHolder() {
        return filterHolder;
    }

    /** The colour filter of a layer sticker. */
    public static class FilterHolder {
        public app.editor.layers.main.data.filter.item.model.LayerStickerFilter filter;

        public void setFilter(app.editor.layers.main.data.filter.item.model.LayerStickerFilter filter) {
            this.filter = filter;
        }
    }

    public void updateColorFilter() {

        // A local copy, so filterContext is read from the same object in both checks.
        EditorLayerElement layerProps = this.layerProps;


        // appContext takes precedence over filterContext. A filter from either marks the layer as
        // having an effect.
        if (appContext != null) {
            ColorMatrixColorFilter colorFilter = ColorFilterUtil.createColorFilter(appContext);
            this.colorFilter = colorFilter;
            hasEffect = true;
        } else {

            if (layerProps.filterContext != null) {
                ColorMatrixColorFilter colorFilter = ColorFilterUtil.createColorFilter(layerProps.filterContext);
                this.colorFilter = colorFilter;
                hasEffect = true;
            } else {
                colorFilter = null;
            }
        }

    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    @Override
    public int getHeight() {
        if (sourceBitmap == null) return 0;
        return sourceBitmap.getHeight();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the appContext set through setAppContext if there is one. Otherwise it returns the
     * filter context, creating an empty one on first use.
     */
    public FilterSettings getOrCreateAppContext() {
        if (appContext != null) return appContext;
        if (layerProps.filterContext == null) {
            layerProps.filterContext = new FilterSettings();
        }
        return layerProps.filterContext;
    }

    public void saveBitmapToCache() {
        if (bitmap != null) {
            layerProps.cacheKey = String.valueOf(IdGenerator.nextId());
            BitmapCache.getInstance().put(layerProps.cacheKey, bitmap);
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A replaced bitmap counts as an effect, which stops further blur passes.
        hasEffect = true;
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public int getLayerType() {
        return 4;
    }


    public EditRendererBean rendererBean;

    /** The render settings of this mask, made on first use. */
    public EditRendererBean getMaskRendererBean() {
        if (rendererBean == null) {
            rendererBean = new EditRendererBean();
        }
        return rendererBean;
    }

    public void applyEditBean(EditRendererBean bean) {
        getMaskRendererBean().merge(bean);
    }

    /** The picture shown through the mask. */
    public Bitmap getMaskBitmap() {
        return sourceBitmap;
    }

    /** 0: the mask keeps its source under it; otherwise it cuts the layer under it. */
    public int getMaskMode() {
        return mode;
    }
}
