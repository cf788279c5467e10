/*
 * Runs a manual background-blur editor. It inflates a layout that holds a BrightnessMaskView,
 * which paints the picture and its overlays, plus a touch area and a BlurRegionLayout that the
 * user drags or pinches to place a round or band-shaped focus area. The caller passes the picture
 * to setOriginBitmap, and show() then sizes the region to the picture's aspect ratio and applies
 * default settings. Each move of the region reruns applyBlur, which builds a blurred or blended
 * bitmap and hands it to the mask view half a second later. loadMask runs image segmentation,
 * turns the result into a red alpha mask on a background thread, and passes it to the mask view on
 * the UI thread before calling the stored callback.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import app.cutout.graffiti.page.ImageSegmenter;
import app.widget.BlurRegionLayout;
import app.widget.BrightnessMaskView;
import app.editor.layers.loader.StickerEffects;
import app.ui.model.EffectParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 虚化-手动虚化
 */
public final class BlurMaskView extends FrameLayout {
    /**
     * Its center, radius, line height and angle are in view coordinates, and applyBlur maps them
     * into bitmap pixels through its work rect.
     */
    public BlurRegionLayout blurView;
    public BrightnessMaskView maskView;
    public View touchArea;
    public EffectParams adjustBean;

    /**
     * 背景虚化产生的mask
     */
    public Bitmap regMaskBitmap;
    public Bitmap originBitmap;
    /**
     * Starts true and is cleared only when setOriginBitmap receives a bitmap equal to the current
     * one; nothing else in this class reads it except the getter.
     */
    public boolean needRecut = true;
    /**
     * Set to true by enablePickPixel, or by buildMask when any mask pixel has an alpha above 200;
     * it is reported to the callback after segmentation.
     */
    public boolean hasPickPixel;
    /**
     * Copied from the origin in setOriginBitmap; buildMask sizes its pixel array and output bitmap
     * from these, and onBlurMoved takes the aspect ratio from them.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Stored by loadMask and invoked with hasPickPixel: directly when segmentation fails, or from
     * onMaskBuilt once the mask is built.
     */
    public Function1<? super Boolean, Unit> callback;

    /**
     * Only the starting value; resetBlurDefaults sets it to 13 each time show() runs unless it
     * already matches.
     */
    public int blurRadius = 10;

    /**
     * applyBlur handles 0 (clear overlay), 1 (whole-picture blur), 101 (radial blend) and 102
     * (linear blend); any other value makes it return without output.
     */
    public int blurType;

    public BlurMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Told when the blur mask was moved. */
    public interface OnMoveListener {
        void onMove();
    }

    public OnMoveListener onMoveListener;

    public void setOnMoveListener(OnMoveListener listener) {
        onMoveListener = listener;
    }

    public Rect getWorkRect() {
        return blurView.getWorkRect();
    }

    /** Puts the mask at the view point: a round one of the radius, or a band of the width (diameter), turned by the angle. */
    public void setMaskArea(int left, int top, int radius, int diameter, float angle) {
        blurView.centerX = left;
        blurView.centerY = top;
        // A nonzero radius wins; otherwise half the band width is used, e.g. radius 0 and diameter
        // 120 give 60.
        blurView.radius = radius != 0 ? radius : diameter / 2;
        blurView.angle = angle;
        // Only redraws the region; the blurred bitmap is not rebuilt here.
        blurView.invalidate();
    }

    /** getBlurType under the cutout page's name. */
    public int getType() {
        return blurType;
    }

    public final EffectParams getAdjustBean() {
        EffectParams effectParams = this.adjustBean;
        if (effectParams != null) {
            return effectParams;
        }

        // Lazily creates the default bean with brightness 50, so this getter never returns null.
        EffectParams holder = new EffectParams();
        holder.brightness = 50f;
        this.adjustBean = holder;
        return holder;
    }

    public final int getBlurRadius() {
        return blurRadius;
    }

    public final int getBlurType() {
        return blurType;
    }

    public final boolean getNeedRecut() {
        return needRecut;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, originBitmap is null, so applyBlur and loadMask do nothing until a new
        // bitmap is set.
        releaseBitmaps();
    }

    public final void setBlurRadius(int i) {
        blurRadius = i;
    }

    public final void setBlurType(int i) {
        blurType = i;
    }

    public final void setHasPickPixel(boolean z) {
        hasPickPixel = z;
    }

    public final void setNeedRecut(boolean z) {
        needRecut = z;
    }

    public final void setOriginBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        BrightnessMaskView maskView1 = maskView;
        if (maskView1 != null) {
            // The mask view gets the bitmap even when it is unchanged, before the equality check.
            maskView1.setBitmap(bitmap);
        }
        // For an equal bitmap, the stored size and origin are kept and no recut is flagged.
        if (Intrinsics.areEqual(originBitmap, bitmap)) {
            needRecut = false;
            return;
        }
        originBitmap = bitmap;
        needRecut = true;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    public final void show() {
        setVisibility(0);
        // Posted, so the region setup and default blur run on a later message-loop turn, after the
        // visibility change.
        post(() -> onBlurMoved(BlurMaskView.this));
    }

    public final void hideBlurView() {
        FrameLayout layout = blurView;
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    public final void releaseBitmaps() {
        Bitmap bitmap = originBitmap;
        // areEqual against FALSE is false for a null bitmap, so only a live, unrecycled bitmap is
        // recycled and the field nulled; an already recycled one stays referenced.
        if (Intrinsics.areEqual(bitmap == null ? null : bitmap.isRecycled(), Boolean.FALSE)) {
            Bitmap origin = originBitmap;
            if (origin != null) {
                origin.recycle();
            }

            originBitmap = null;
        }

        bitmap = regMaskBitmap;
        if (Intrinsics.areEqual(bitmap == null ? null : bitmap.isRecycled(), Boolean.FALSE)) {
            bitmap = regMaskBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }

            regMaskBitmap = null;
        }

    }

    public void scheduleShowBlur() {
        // The 500 ms delay matches applyBlurResult, which hides the region before scheduling this.
        this.postDelayed(() -> makeBlurViewVisible(BlurMaskView.this), 500L);
    }

    /**
     * With no origin bitmap nothing starts, and the new callback is never invoked.
     */
    public void loadMask(final Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
        Bitmap bitmap = this.originBitmap;
        if (bitmap != null) {
            class RequestRefundCoroutine extends Lambda implements Function3 {

                public void onResult(boolean success, byte[] bytes, Bitmap mask) {
                    if (success) {
                        // On success the callback is called later, from onMaskBuilt on the UI
                        // thread, after the mask is processed.
                        BlurMaskView.applyRegMask(BlurMaskView.this, mask);
                    } else {
                        Function1 listener = BlurMaskView.getCallback(BlurMaskView.this);
                        if (listener != null) {
                            listener.invoke(BlurMaskView.this.hasPickPixel());
                        }
                    }

                }

                @Override
                public Object invoke(Object success, Object bytes, Object mask) {
                    onResult((Boolean) success, (byte[]) bytes, (Bitmap) mask);
                    return Unit.INSTANCE;
                }

                public RequestRefundCoroutine() {
                    super(3);
                }
            }

            ImageSegmenter.INSTANCE.segment(bitmap, new RequestRefundCoroutine());
        }
    }

    public final void resetBlurDefaults() {
        // getAdjustBean never returns null, so the null checks in this method always pass.
        EffectParams currentBean = this.getAdjustBean();
        Float value = null;
        if (Intrinsics.areEqual(currentBean == null ? null : currentBean.brightness, 50f)) {
            currentBean = this.getAdjustBean();
            if (currentBean != null) {
                value = currentBean.strength;
            }

            // Returns only when all four settings already match the defaults (brightness 50,
            // strength 1, type 1, radius 13), which avoids a needless blur; if any one differs,
            // all four are reset and applyBlur runs.
            if (Intrinsics.areEqual(value, 1f) && blurType == 1 && blurRadius == 13) {
                return;
            }
        }

        currentBean = this.getAdjustBean();
        if (currentBean != null) {
            currentBean.strength = 1f;
            currentBean.brightness = 50f;
        }

        blurType = 1;
        blurRadius = 13;
        applyBlur();
    }

    public final void enablePickPixel() {
        Bitmap bitmap = this.originBitmap;
        // Uses the original picture itself as the mask.
        if (bitmap != null) {
            hasPickPixel = true;
            BrightnessMaskView mask = maskView;
            if (mask != null) {
                mask.setMaskBitmap(bitmap);
            }

        }
    }

    public final Bitmap getMaskBitmap() {
        BrightnessMaskView mask = maskView;
        // Returns null only when the mask view was not found.
        return mask == null ? null : mask.createMaskedBitmap();
    }

    public final boolean hasPickPixel() {
        return hasPickPixel;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        inflate(getContext(), R.layout.r8, this);
        maskView = findViewById(R.id.vl);
        touchArea = findViewById(R.id.b6p);
        // Pressing enables the mask view's bypass, and releasing or cancelling disables it.
        touchArea.setOnTouchListener((view, event) -> handleTouch(BlurMaskView.this, view, event));

        blurView = findViewById(R.id.en);
        // Every move of the region rebuilds the blur through applyBlur.
        blurView.setOnMoveListener(() -> onPinchMoved(BlurMaskView.this));
    }

    public final void setAdjustBean(EffectParams bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        adjustBean = bean;
        hideBlurView();
        BrightnessMaskView maskView1 = maskView;
        if (maskView1 != null) {
            // The cast truncates, e.g. 50.7 becomes 50; the blur bitmap itself is not rebuilt
            // here.
            maskView1.setBrightness((int) bean.brightness);
        }
        scheduleShowBlur();
    }

    public void applyBlur() {
        BlurRegionLayout blurRegion = blurView;
        if (blurRegion != null) {
            // The type reaches the region view even if the method returns early below.
            blurRegion.setBlurType(getBlurType());
            Rect workRect = blurRegion.getWorkRect();
            if (workRect == null) {
                return;
            }

            Bitmap bitmap = originBitmap;
            if (bitmap == null) {
                return;
            }

            // Converts view coordinates of the work area into bitmap pixels
            float scale = (float) bitmap.getWidth() * 1.0F / (float) workRect.width();
            // Holds the result for the delayed lambda; it stays null for type 0, so
            // applyBlurResult then does nothing.
            Ref.ObjectRef<Bitmap> finalBitmap = new Ref.ObjectRef<>();

            switch (this.getBlurType()) {
                case 0:
                    BrightnessMaskView maskView1 = maskView;
                    if (maskView1 != null) {
                        // Clears the overlay at once with a null bitmap, leaving the other
                        // parameters at their defaults.
                        BrightnessMaskView.setOverlay$default(maskView1, null, 0, 0, 6, null);
                    }
                    break;
                case 1:
                    finalBitmap.element = StickerEffects.blur(blurRegion.getContext(), bitmap, getBlurRadius());
                    break;
                case 101:
                    // Example: a 1080-px-wide bitmap in a 540-px-wide work rect gives scale 2, so
                    // a center at (300, 200) with the rect at (30, 50) maps to (540, 300).
                    float cx = (blurRegion.getCenterX() - workRect.left) * scale;
                    float cy = (blurRegion.getCenterY() - workRect.top) * scale;
                    float radius = blurRegion.getRadius() * scale;
                    Bitmap blurBitmap = StickerEffects.blur(blurRegion.getContext(), bitmap, getBlurRadius());
                    finalBitmap.element = StickerEffects.blendRadial(blurRegion.getContext(), bitmap, blurBitmap, radius, cx, cy);
                    // The intermediate full blur is recycled once the blend has been made from it.
                    blurBitmap.recycle();
                    break;
                case 102:
                    cx = (blurRegion.getCenterX() - workRect.left) * scale;
                    cy = (blurRegion.getCenterY() - workRect.top) * scale;
                    float lineHeight = blurRegion.getLineHeight() * scale;
                    Bitmap blurred = StickerEffects.blur(blurRegion.getContext(), bitmap, getBlurRadius());
                    // Only lengths and positions are scaled; the angle passes through unchanged.
                    finalBitmap.element = StickerEffects.blendLinear(blurRegion.getContext(), bitmap, blurred, lineHeight, blurRegion.getAngle(), cx, cy);
                    blurred.recycle();
                    break;
                default:
                    return;
            }

            // Blurring runs on the calling thread; only the hand-off to the mask view waits 500
            // ms.
            blurRegion.postDelayed(() -> BlurMaskView.applyBlurResult(finalBitmap, BlurMaskView.this), 500L);
        }
    }

    public final void reset() {
        // Clearing the bean makes the next getAdjustBean create a fresh default one.
        adjustBean = null;

        BrightnessMaskView maskView1 = maskView;
        if (maskView1 != null) {
            maskView1.resetBlurDefaults();
        }

        BlurRegionLayout blurRegion = blurView;
        if (blurRegion != null) {
            blurRegion.reset();
        }

        setVisibility(GONE);
    }

    private final void setRegMask(final Bitmap maskBitmap) {
        // bolts runs the continuation whether or not the build succeeded, so onMaskBuilt still
        // calls the callback.
        Task.callInBackground(() -> buildMask(BlurMaskView.this, maskBitmap))
                .continueWith(
                        task -> onMaskBuilt(BlurMaskView.this, task),
                        Task.UI_THREAD_EXECUTOR
                );
    }


    public static Function1 getCallback(final BlurMaskView $this) {
        return $this.callback;
    }

    public static boolean handleTouch(final BlurMaskView $this, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // 0, 1 and 3 are the standard MotionEvent down, up and cancel actions; every event is
        // consumed.
        switch (event.getAction()) {
            case 0:
                BrightnessMaskView mask = $this.maskView;
                if (mask != null) {
                    mask.enableBypass();
                }

                return true;
            case 1:
            case 3:
                mask = $this.maskView;
                if (mask != null) {
                    mask.disableBypass();
                }
                break;
        }

        return true;
    }

    public static void applyBlurResult(final Ref.ObjectRef finalBitmap, final BlurMaskView $this) {
        Intrinsics.checkNotNullParameter(finalBitmap, "$finalBitmap");
        Intrinsics.checkNotNullParameter($this, "this$0");
        Bitmap bitmap = (Bitmap) finalBitmap.element;
        // A null result (type 0) leaves the overlay and the region view unchanged.
        if (bitmap != null) {

            $this.hideBlurView();
            BrightnessMaskView mask = $this.maskView;
            if (mask != null) {
                EffectParams bean = $this.getAdjustBean();
                // getAdjustBean never returns null, so the 0 brightness fallback is not reached.
                mask.setOverlay(bitmap, bean == null ? 0 : (int) bean.brightness, $this.getBlurType());
            }

            $this.scheduleShowBlur();
        }

    }

    public static Bitmap buildMask(final BlurMaskView $this, Bitmap maskBitmap) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // Runs on a background thread. getPixels writes with the mask's own width as stride, so
        // rows line up with the output only when the mask has the origin's size; a null mask
        // leaves every pixel zero, giving a fully transparent result.
        int size = $this.bitmapWidth * $this.bitmapHeight;
        int[] pixels = new int[size];
        if (maskBitmap != null) {
            maskBitmap.getPixels(pixels, 0, maskBitmap.getWidth(), 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        }

        // Turn the segmentation alpha into a red mask; faint pixels become fully transparent
        size += -1;
        if (size >= 0) {
            int index = 0;

            int last;
            int next;
            for (last = size; index <= last; index = next) {
                next = index + 1;
                int alpha = Color.alpha(pixels[index]);
                // Example: alpha 230 sets hasPickPixel and becomes argb(230,255,0,0); alpha 150
                // keeps its alpha in red; alpha 15 becomes fully transparent.
                if (alpha > 200) {
                    $this.setHasPickPixel(true);
                }

                if (alpha > 20) {
                    pixels[index] = Color.argb(alpha, 255, 0, 0);
                } else {
                    pixels[index] = Color.argb(0, 255, 0, 0);
                }
            }
        }

        Bitmap result = Bitmap.createBitmap(pixels, $this.bitmapWidth, $this.bitmapHeight, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = $this.originBitmap;
        if (bitmap != null) {
            Boolean hasAlpha = bitmap == null ? null : bitmap.hasAlpha();
            // Only an origin with alpha is cut. The origin is drawn first, then DST_IN scales each
            // of its pixels by the mask alpha, e.g. mask alpha 128 roughly halves it, and the red
            // mask is recycled in favour of the cut bitmap.
            if (Intrinsics.areEqual(hasAlpha, Boolean.TRUE)) {
                bitmap = Bitmap.createBitmap($this.bitmapWidth, $this.bitmapHeight, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    Paint paint = new Paint();
                    Canvas canvas = new Canvas(bitmap);
                    Bitmap origin = $this.originBitmap;
                    Intrinsics.checkNotNull(origin);
                    canvas.drawBitmap(origin, 0.0F, 0.0F, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(result, 0.0F, 0.0F, paint);
                    result.recycle();
                    result = bitmap;
                }
            }
        }

        return result;
    }

    public static Unit onMaskBuilt(final BlurMaskView $this, Task it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // Stored as regMaskBitmap so releaseBitmaps recycles it on detach.
        $this.regMaskBitmap = (Bitmap) it.getResult();
        BrightnessMaskView mask = $this.maskView;
        if (mask != null) {

            mask.setMaskBitmap((Bitmap) it.getResult());
        }

        Function1 listener = $this.callback;
        if (listener != null) {
            // Receives any hasPickPixel value that buildMask set on the background thread.
            listener.invoke($this.hasPickPixel());
        }

        Unit result = Unit.INSTANCE;
        return result;
    }

    public static void makeBlurViewVisible(BlurMaskView $this) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        FrameLayout layout = $this.blurView;
        if (layout != null) {
            // The delayed counterpart of hideBlurView, used after each overlay update.
            layout.setVisibility(View.VISIBLE);
        }

    }

    public static void onBlurMoved(BlurMaskView $this) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        BlurRegionLayout blurRegion = $this.blurView;
        if (blurRegion != null) {
            // Called from show's post; e.g. a 1080×1440 picture passes 1.333.
            blurRegion.init((float) $this.bitmapHeight * 1.0F / (float) $this.bitmapWidth);
        }

        // Goes on to applyBlur unless the defaults are already set.
        $this.resetBlurDefaults();
    }

    public static void applyRegMask(BlurMaskView blurMaskView, final Bitmap maskBitmap) {
        // Forwards the segmentation mask into the background build path.
        blurMaskView.setRegMask(maskBitmap);
    }

    public static void onPinchMoved(BlurMaskView $this) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // Each call schedules its own delayed hand-off, so quick moves queue several.
        $this.applyBlur();
    }
}
