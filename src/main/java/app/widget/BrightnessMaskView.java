/*
 * A View that draws a source bitmap fitted to its bounds with the source's aspect kept. In bypass
 * mode the source is drawn as is. Otherwise a brightness-scaled copy goes into an offscreen layer,
 * and the mask and then the overlay (or the source again) are composited over it with DST_ATOP.
 * createMaskedBitmap repeats that composition at the source's own size. setBrightness and
 * setOverlay rebuild the colour filter. The view recycles its source copy and any overlay it
 * replaces.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

public final class BrightnessMaskView extends View {
    
    /**
     * DST_ATOP gives the result the alpha of the bitmap being drawn, with the layer's existing
     * pixels shown over it.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    public final Rect destRect = new Rect();
    public final Rect srcRect = new Rect();
    /**
     * False when destRect must be recomputed from the current source and view size on the next
     * draw.
     */
    public boolean destValid;
    /**
     * Brightness 50 gives scale (27 + 100) / 127 = 1, an unchanged picture; 0 gives about 0.21 and
     * 100 about 1.79.
     */
    public int brightness = 50;
    public boolean bypass;
    /**
     * Null until a brightness is set, and a null filter draws the source unscaled.
     */
    public ColorMatrixColorFilter colorFilter;
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public Bitmap overlayBitmap;
    public final Paint paint = new Paint();

    public BrightnessMaskView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 默认参数入口：mask 的位标记哪些参数取默认值
    public static void setOverlay$default(BrightnessMaskView view, Bitmap bitmap, int brightness, int color, int mask, Object marker) {
        // Bit 2 keeps the current brightness and bit 4 forces color to 0; the marker argument is
        // not read.
        view.setOverlay(bitmap, (mask & 2) != 0 ? view.brightness : brightness, (mask & 4) != 0 ? 0 : color);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        
        if(sourceBitmap == null){
            return;
        }
        // The destination rect is computed once per source and reused; clear() and setBitmap
        // reset destValid, so a new source gets a rect for its own aspect.
        if(!destValid){
            destValid = true;
            destRect.setEmpty();
            // Bitmap比例
            float resizeBitmap = sourceBitmap.getHeight() * 1.0f / (sourceBitmap.getWidth());

            int measuredHeight = getBottom() - getTop();
            int measuredWidth = getRight() - getLeft();
            // 按图片比例计算View上的绘制区域
            if (measuredHeight * 1.0f / measuredWidth <= resizeBitmap) {
                int i = (int)((measuredWidth - measuredHeight / resizeBitmap) / 2);
                // The rect is in view coordinates, matching the canvas passed to onDraw.
                destRect.set(i, 0, measuredWidth - i, measuredHeight);

            } else {
                int i = (int)((measuredHeight - measuredWidth * resizeBitmap) / 2);
                destRect.set(0, i, measuredWidth, measuredHeight - i);
            }
        }
        
        if (bypass) {
            paint.reset();
            canvas.drawBitmap(sourceBitmap, srcRect, destRect, paint);
        } else {
            // The layer keeps DST_ATOP compositing against the filtered source only, not against
            // what lies beneath the view.
            final int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            
            paint.reset();
            paint.setColorFilter(colorFilter);
            canvas.drawBitmap(sourceBitmap, srcRect, destRect, paint);
            
            paint.reset();
            paint.setXfermode(xfermode);
            if(maskBitmap != null){
                canvas.drawBitmap(maskBitmap, srcRect, destRect, paint);
            }
            if(overlayBitmap != null){
                canvas.drawBitmap(overlayBitmap, srcRect, destRect, paint);
            }else {
                canvas.drawBitmap(sourceBitmap, srcRect, destRect, paint);
            }
            
            canvas.restoreToCount(layer);
        }
    }

    public final void setBitmap(final Bitmap bitmap) {
        if (!Objects.equals(sourceBitmap, bitmap)) {
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
            }
            sourceBitmap = null;
            // The bitmap must be non-null. The view keeps its own mutable copy and recycles it on
            // the next change or clear, so the caller still owns the original.
            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            srcRect.setEmpty();
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Forces the draw rect to be refitted to the new source's aspect.
            destValid = false;
        }
    }

    public final void setBrightness(final int brightness) {
        this.brightness = brightness;
        final float v = (27 + brightness * 2.0f) / 127;
        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(v, v, v, 1);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        invalidate();
    }

    public final void setMaskBitmap(Bitmap mask) {
        // No redraw is requested, and the mask is never recycled by this view.
        this.maskBitmap = mask;
    }

    public final void clear() {
        if (sourceBitmap != null && sourceBitmap.isRecycled() == false) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (overlayBitmap != null && overlayBitmap.isRecycled() == false) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
        // The brightness field is kept, so a later setOverlay with the same value will not rebuild
        // the filter and the source draws unscaled.
        colorFilter = null;
        destValid = false;
    }

    /**
     * @param backgroundBitmap Bitmap
     * @param brightness       亮度
     */
    public final void setOverlay(final Bitmap backgroundBitmap, final int brightness, final int color) {
        // The filter is rebuilt only when the value changes, with the same formula as
        // setBrightness.
        if (brightness != this.brightness) {
            this.brightness = brightness;
            final float v = (27 + this.brightness * 2.0f) / 127;
            final ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setScale(v, v, v, 1);
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
        }
        // The previous overlay is recycled before being replaced, so a caller must not reuse a
        // bitmap after passing another one in; passing the same instance again keeps it as is.
        if (overlayBitmap != null && overlayBitmap != backgroundBitmap && overlayBitmap.isRecycled() == false) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
        // A null overlay makes onDraw and createMaskedBitmap draw the source again in its place.
        overlayBitmap = backgroundBitmap;
        invalidate();
    }

    /** Back to the default brightness (50) with no blurred overlay. */
    public final void resetBlurDefaults() {
        // The current overlay is recycled as a side effect.
        setOverlay(null, 50, 0);
    }

    public final void disableBypass() {
        bypass = false;
        invalidate();
    }

    public final void enableBypass() {
        bypass = true;
        invalidate();
    }

    public final void init() {
        setWillNotDraw(false);
    }

    /**
     * 合成遮罩图到原图，然后返回一张新的图片
     *
     * @return Bitmap 合成图片
     */
    public final Bitmap createMaskedBitmap() {
        Bitmap bmp = sourceBitmap;
        if (bmp == null) {
            return null;
        }
        // Bitmaps are drawn at the origin without scaling, so the mask and overlay line up only
        // when they have the source's size. The caller owns the returned bitmap.
        Bitmap maskedBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(maskedBitmap);
        // 新建图层 做合成处理
        final int layer = canvas.saveLayer(0, 0, bmp.getWidth(), bmp.getHeight(), null);
        paint.reset();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bmp, 0, 0, paint);

        paint.reset();
        paint.setXfermode(xfermode);
        if(maskBitmap != null){
            canvas.drawBitmap(maskBitmap,0, 0, paint);
        }
        if(overlayBitmap != null){
            canvas.drawBitmap(overlayBitmap,0, 0, paint);
        }else {
            canvas.drawBitmap(bmp, 0, 0, paint);
        }
        canvas.restoreToCount(layer);
        return maskedBitmap;
    }
}
