/*
 * Previews adjustment filters on a bitmap in a GL view placed inside a container, then captures
 * the filtered image. show sizes the view, stores the source bitmap and arms pendingCapture. The
 * next applyParams or setCurve asks the renderer to draw that bitmap and hides the result view.
 * applyParams and setCurve change the renderer's filter pipeline through its queued tasks. capture
 * registers a callback whose bitmap finishCapture flips, hands to the listener, and uses to tear
 * the preview down. The filter instances are created lazily and kept across calls, and are only
 * updated after that.
 */
package app.ui.editor.render.effects.blur;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.widget.FrameLayout;

import bolts.Task;

import app.graphics.transform.geometry.FitConfig;
import app.ui.editor.render.effects.blur.ImageFilter;
import app.gpu.filter.sharpness.WhiteBalanceFilter;
import app.gpu.filter.sharpness.VignetteImageFilter;
import app.gpu.filter.sharpness.ToneCurveFilter;
import app.gpu.filter.sharpness.HighlightsFilter;
import app.gpu.filter.sharpness.SaturationFilter;
import app.gpu.filter.sharpness.ContrastFilter;
import app.graphics.transform.geometry.Orientation;
import app.gpu.filter.sharpness.GpuSharpnessFilter;
import app.gl.render.filter.buffer.FilterPipeline;
import app.sticker.layer.StickerView;
import app.render.bitmap.BitmapListener;
import app.ui.model.EffectParams;
import app.graphics.transform.geometry.Point2;
import app.graphics.transform.geometry.Rect2;
import app.gl.render.filter.buffer.CaptureRenderer;

public class Drawable2 {

    public CaptureRenderer drawer;
    public ImageFilter glView;
    public FrameLayout container;
    public EffectParams params;

    public ToneCurveFilter toneCurve;
    public GpuSharpnessFilter sharpnessFilter;
    public ContrastFilter contrastFilter;
    public SaturationFilter saturationFilter;
    public HighlightsFilter highlightsFilter;
    public VignetteImageFilter clarityFilter;
    public WhiteBalanceFilter whiteBalanceFilter;
    /**
     * Set by setCurve and cleared only by reset; while true, capture skips the params checks.
     */
    public boolean beautyGroup;
    /**
     * Armed by show and consumed by the first applyParams or setCurve that follows, so the source
     * is drawn once per show.
     */
    public boolean pendingCapture;
    public Bitmap sourceBitmap;

    /**
     * Builds the renderer and GL view with a GLES 2 context kept on pause; the view is not
     * attached until fitView.
     */
    public Drawable2(FrameLayout container1) {
        pendingCapture = false;
        beautyGroup = false;
        container = container1;
        drawer = new CaptureRenderer();
        glView = new ImageFilter(container1.getContext());
        glView.setEGLContextClientVersion(2);
        glView.setEglConfig(8, 8, 8, 8, 16, 8);
        glView.setRenderer(drawer);
        glView.setRenderMode(1);
        glView.setPreserveEGLContextOnPause(true);


    }

    /**
     * Runs on the UI thread. A null listener skips flipVertically, which matters because capture's
     * disabled path passes a null bitmap. Visibility 0 shows the result view; the container is
     * removed and set GONE (8) 50 ms later.
     */
    public final void finishCapture(StickerView resultView, BitmapListener listener, Bitmap bitmap) {
        Task.call(() -> {
            if (listener != null) {
                listener.onBitmap(flipVertically(bitmap));
            }
            resultView.setViewVisibility(0);
            container.postDelayed(() -> {
                container.removeAllViews();
                container.setVisibility(8);
            }, 50);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        // Queued on the renderer after the UI task is posted, so the pipeline output is cleared in
        // the renderer's own order.
        drawer.queueEvent(() -> drawer.getPipeline().setOutput(null));

    }

    public void applyParams(EffectParams params) {
        this.params = params;
        if (pendingCapture) {
            pendingCapture = false;
            // Fits the stored source with CONTAIN; the completion hides the result view (4,
            // INVISIBLE) after 50 ms on the UI thread.
            drawer.captureFitted(sourceBitmap, Orientation.UP, FitConfig.CONTAIN, () -> {
                Task.call(() -> {
                    glView.postDelayed(() -> resultView.setViewVisibility(4), 50);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                return null;
            });
        }
        drawer.queueEvent(() -> {
            FilterPipeline pipeline = drawer.getPipeline();
            // Filters are rebuilt from scratch on every call, so only the adjustments that differ
            // from neutral are applied; null params leave an empty pipeline.
            pipeline.getFilters().clear();
            if (params == null) return;
            // Apply in specific order: Highlights first, then Contrast, then others
            if (params.highlights != 0) {
                if (this.highlightsFilter == null) {
                    this.highlightsFilter = new HighlightsFilter(params.highlights);
                }
                this.highlightsFilter.setHighlights(params.highlights);
                pipeline.addFilter(this.highlightsFilter);
            }
            // Contrast is neutral at 1, unlike the other values, which are neutral at 0.
            if (params.contrast != 1) {
                if (this.contrastFilter == null) {
                    this.contrastFilter = new ContrastFilter(params.contrast);
                }
                this.contrastFilter.setContrast(params.contrast);
                pipeline.addFilter(this.contrastFilter);
            }
            if (params.sharpness != 0) {
                if (this.sharpnessFilter == null) {
                    this.sharpnessFilter = new GpuSharpnessFilter(params.sharpness);
                }
                this.sharpnessFilter.setSharpness(params.sharpness);
                pipeline.addFilter(this.sharpnessFilter);
            }
            if (params.saturation != 0) {
                if (this.saturationFilter == null) {
                    // Saturation is offset by 1 so that 0 means unchanged; for example, 0.5
                    // becomes a factor of 1.5, and -1 becomes 0.
                    this.saturationFilter = new SaturationFilter(1 + params.saturation);
                }
                this.saturationFilter.setSaturation(1 + params.saturation);
                pipeline.addFilter(this.saturationFilter);
            }
            if (params.clarity != 0) {
                if (this.clarityFilter == null) {
                    this.clarityFilter = new VignetteImageFilter(0.4f, params.clarity);
                }
                this.clarityFilter.setClarity(params.clarity);
                pipeline.addFilter(this.clarityFilter);
            }
            // White balance is neutral at 5000. The filter is built at that temperature and then
            // set to the requested value.
            if (params.whiteBalance != 5000) {
                if (this.whiteBalanceFilter == null) {
                    this.whiteBalanceFilter = new WhiteBalanceFilter(5000.0f, 0.0f);
                }
                this.whiteBalanceFilter.setTemperature(params.whiteBalance);
                pipeline.addFilter(this.whiteBalanceFilter);
            }
        });
    }


    /**
     * Detaches the preview and drops params, the renderer and the tone curve; beautyGroup is
     * cleared so capture goes back to checking params.
     */
    public void reset() {
        if (glView != null) glView.setVisibility(4);
        container.removeAllViews();
        container.setVisibility(8);
        this.params = null;
        this.drawer = null;
        this.toneCurve = null;
        beautyGroup = false;
    }

    public void setCurve(int index, Point2[] points) {
        beautyGroup = true;
        if (pendingCapture) {
            pendingCapture = false;
            drawer.captureFitted(sourceBitmap, Orientation.UP, FitConfig.CONTAIN, () -> {
                Task.call(() -> {
                    glView.postDelayed(() -> resultView.setViewVisibility(4), 50);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                return null;
            });
        }


        // The tone curve is created once with identity points (0,0) to (255,255) and added to the
        // pipeline; later calls only replace a channel's points.
        drawer.postTask(() -> {
            // Initialize the filter if needed
            if (toneCurve == null) {
                Point2[] defaultRgbPoints = {new Point2(0f, 0f), new Point2(255f, 255f)};
                Point2[] defaultRedPoints = {new Point2(0f, 0f), new Point2(255f, 255f)};
                Point2[] defaultGreenPoints = {new Point2(0f, 0f), new Point2(255f, 255f)};
                toneCurve = new ToneCurveFilter(defaultRgbPoints, defaultRedPoints, defaultGreenPoints);
                drawer.getPipeline().addFilter(toneCurve);
            }

            // Update specific curve channel
            switch (index) {
                case 0: toneCurve.setRgbPoints(points); break;   // RGB master
                case 1: toneCurve.setRedPoints(points); break;   // Red
                case 2: toneCurve.setGreenPoints(points); break; // Green
                case 3: toneCurve.setBluePoints(points); break;  // Blue
            }

        }, 2);
    }

    public void capture(StickerView srcView, BitmapListener listener) {
        // Curve edits bypass params, so a callback is registered even when params is null.
        if (beautyGroup) {
            drawer.setCallback((bitmap) -> {
                finishCapture(srcView, listener, bitmap);
                return null;
            });
            return;
        }
        // With no params set, no callback is registered and finishCapture never runs.
        if (params == null) return;
        // When the params are disabled, the view is torn down without delivering a bitmap.
        if (!params.isEnabled()) {
            finishCapture(srcView, null, null);
            return;
        }
        // Cleared before the callback is registered, so a second capture returns early until
        // applyParams runs again.
        params = null;
        drawer.setCallback((bitmap) -> {
            finishCapture(srcView, listener, bitmap);
            return null;
        });
    }

    public final Bitmap flipVertically(Bitmap input) {
        Matrix matrix = new Matrix();
        matrix.reset();
        // A y scale of -1 flips the rows; createBitmap returns a new filtered bitmap of the same
        // size.
        matrix.postScale(1f, -1f);
        return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
    }

    public void fitView(Bitmap bitmap, int i, int i2) {
        Rect2 fromXYWH = new Rect2(0f, 0f, i, i2);
        Rect2 fromXYWH2 = new Rect2(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

        // The bitmap's rect is fitted into the i by i2 layout with CONTAIN, and the view is sized
        // from the result.
        Rect2 transformed = fromXYWH2.applyTo(fromXYWH2.computeFit(fromXYWH, FitConfig.CONTAIN));
        container.removeAllViews();
        container.addView(glView);
        container.setVisibility(0);
        // The cast holds because addView into a FrameLayout gives the view FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) glView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Rounded to whole pixels, so a width of 540.4 becomes 540.
        lp.width = Math.round(transformed.getWidth());
        lp.height = Math.round(transformed.getHeight());
        glView.setLayoutParams(lp);


    }
    /**
     * Set by show and read by the completion lambdas that hide it.
     */
    public StickerView resultView;

    /**
     * Nothing is drawn here; rendering waits for the next applyParams or setCurve, which consumes
     * pendingCapture.
     */
    public void show(StickerView srcView, Bitmap bitmap, int layoutWidth, int layoutHeight) {
        fitView(bitmap, layoutWidth, layoutHeight);
        sourceBitmap = bitmap;
        pendingCapture = true;
        resultView=srcView;


    }
}
