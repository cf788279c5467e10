/*
 * Hosts a GL camera preview that offers filters, tap-to-focus, aspect-ratio framing, countdown
 * capture and saving of captured JPEG bytes. A bound LifecycleOwner drives the CameraController:
 * start resizes the preview, stop halts it, destroy releases it and clears uiHandler. A ratio
 * change runs setPreviewSize, then calculateLayout, then updatePreviewSizes, then updatePreview,
 * and updateSurface marks isReady once sizes exist. The previewSize and pictureSize Points are
 * changed in place and shared with the background save in saveBytes. That save rotates, mirrors,
 * filters and crops the bitmap, then writes it and reports paths to resultListener on the UI
 * thread.
 */
package com.bramerel.edit.free.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import bolts.Task;

import com.abc.camera.view.focus.FocusRingView;
import com.mmxjandroid.txcameracts.R;

import app.widget.AspectGridView;
import app.widget.LoadingView2;
import widget.PreviewSurfaceView;

import app.photo.common.camera.photo.EmptySurfaceListener;
import app.photo.common.camera.photo.DefaultCameraCallback;
import app.photo.common.camera.photo.SwitchAnimationCallback;
import app.photo.common.camera.photo.DisplaySizeProvider;
import app.photo.common.camera.photo.PreviewRenderListener;
import app.photo.capture.ui.CameraHandler;
import app.photo.capture.ui.PreviewSurfaceHeightProvider;
import app.photo.capture.ui.camera.CapturePictureListener;
import app.photo.capture.ui.camera.CaptureCountdownRunnable;
import app.photo.common.camera.photo.CameraStateCallback;
import app.widget.size.cache.model.AspectRatio;
import app.photo.common.camera.model.CaptureResult;
import app.filter.cache.FilterItem;
import app.image.common.common.common.util.FilterFactory;
import app.image.common.common.common.util.kit.ImageFilter;
import app.image.common.common.common.gl.GlSupport;
import app.image.common.common.common.gl.BitmapRenderer;
import app.image.common.common.common.gl.OffscreenBuffer;
import app.ads.camera.module.toast.ToastUtils;
import app.ads.camera.module.StringDecryptor;
import app.camera.camera1.CameraController;
import app.kit.common.core.capture.callback.CaptureResultCallback;
import app.kit.common.core.capture.callback.SurfaceListener;
import app.kit.common.core.capture.preview.GlRenderer;
import app.kit.common.core.capture.rotation.RotationUtils;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DeviceUtils;
import app.kit.common.core.render.RenderListener;
import app.image.effect.ImageSaver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraXView extends FrameLayout implements LifecycleObserver {
    public static final String TAG = StringDecryptor.decode("IgtUMB8AMm88CBY=");

    public FilterItem filter;
    public CameraController camera;
    /**
     * Blocks tap-to-focus while true; onStop and a cancel in dismissLabel clear it.
     */
    public boolean isCapturing;
    public LoadingView2 loadingView;
    /**
     * Cleared by startCamera and set by updateSurface once an aspect and a non-zero preview height
     * exist; tap focus, switchCamera and takePicture do nothing while it is false.
     */
    public boolean isReady;
    public GlRenderer renderer;
    public AspectGridView gridView;
    /**
     * Set by switchCamera and passed to the renderer by the next updatePreview, which then clears
     * it.
     */
    public boolean isSwitching;
    public boolean initCamera;
    /**
     * A private copy of the gesture's anchor event, replaced when a move passes the threshold in
     * handleTouch.
     */
    public MotionEvent downEvent;
    public AspectRatio aspect;
    public SurfaceTexture surfaceTexture;
    public boolean flashOn;
    public CameraViewStatusListener statusListener;
    public boolean isTimerMode;
    /**
     * 0 makes calculateLayout use the whole display whatever the aspect is.
     */
    public int ratioType;
    public FocusRingView focusRingView;
    public boolean isGridVisible;
    public boolean isFromGallery;
    public CaptureResultCallback resultListener;
    public int offsetY;
    public TextView labelView;
    public Uri fileUri;
    /**
     * Set to 0 on down and to 1 after a large move; while it is 2, non-down events return false at
     * once.
     */
    public int touchState;
    public LifecycleOwner lifecycleOwner;
    public int offsetX;
    public boolean isPreviewing;
    public boolean isCameraFront;
    public PreviewSurfaceView previewSurface;
    public final CameraHandler uiHandler;
    public int filterPercent;
    public RenderListener renderListener;
    public DefaultCameraCallback cameraCallback;
    public CameraStateCallback cameraStateCallback;
    /**
     * Both default to 720x720 and are overwritten in place by updatePreviewSizes when the
     * controller offers a size.
     */
    public Point previewSize;
    public Point pictureSize;
    public GlRenderer.AnimationCallback switchCallback;
    public final Lazy displaySizeLazy;
    public final Lazy heightLazy;
    /**
     * The on-screen preview area from calculateLayout; taps outside it are only logged.
     */
    public Rect focusRect;
    public CameraController.PictureCallback capturePictureListener;
    public SurfaceListener surfaceListener;
    /**
     * -1 means not yet known; takePicture turns it into 0 before capture, and saveBytes adds or
     * subtracts it when correcting rotation.
     */
    public int orientation;
    public long captureDelay;
    public final Runnable captureRunnable;

    public CameraXView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Looper looper = Looper.getMainLooper();
        uiHandler = new CameraHandler(this, looper);
        filterPercent = 100;
        renderListener = new PreviewRenderListener(this);
        cameraCallback = new DefaultCameraCallback();
        cameraStateCallback = new CameraStateCallback(this);
        previewSize = new Point(720, 720);
        pictureSize = new Point(720, 720);
        switchCallback = new SwitchAnimationCallback(this);
        displaySizeLazy = LazyKt.lazy(DisplaySizeProvider.INSTANCE);
        heightLazy = LazyKt.lazy(new PreviewSurfaceHeightProvider(this));
        focusRect = new Rect();
        capturePictureListener = new CapturePictureListener(this);
        surfaceListener = new EmptySurfaceListener();
        orientation = -1;
        captureDelay = 3000L;
        captureRunnable = new CaptureCountdownRunnable(this);
        // Runs last because initRenderer hands the surface renderListener and surfaceListener,
        // which must already be assigned above.
        initView();
    }

    private Size getMDisplaySize() {
        // Computed on first access and cached by the Kotlin Lazy, so later display changes are not
        // seen.
        return (Size) displaySizeLazy.getValue();
    }

    private int getMHeightOutFilter() {
        return ((Number) heightLazy.getValue()).intValue();
    }

    public final CameraViewStatusListener getCameraViewStatusListener() {
        return statusListener;
    }

    public final CameraController.PictureCallback getCapturePictureListener() {
        return capturePictureListener;
    }

    public final boolean getGridViewVisibility() {
        return isGridVisible;
    }

    public final boolean getInitCamera() {
        return initCamera;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // The controller is released but the field stays set; removing callbacks with a null token
        // drops every pending message and the capture countdown.
        CameraController controller = camera;
        if (controller != null) controller.release();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        startCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        // Cancels a pending countdown and hides its label before stopping, so no capture fires
        // after the view leaves the screen.
        uiHandler.removeCallbacks(captureRunnable);
        TextView label = labelView;
        if (label != null) label.setVisibility(View.GONE);
        isCapturing = false;
        setKeepScreenOn(false);
        stopCamera();
    }

    public final void setCameraFront(boolean isFront) {
        isCameraFront = isFront;
    }

    public final void setCameraViewStatusListener(CameraViewStatusListener listener) {
        statusListener = listener;
    }

    public final void setCapturePictureListener(CameraController.PictureCallback pictureCallback) {
        capturePictureListener = pictureCallback;
    }

    public final void setFilter(FilterItem newFilter) {
        FilterItem currentFilter = filter;
        // Selecting the same id again is ignored. A type 1 filter on a device without GL support
        // shows a toast and keeps the current filter.
        if (currentFilter == null || currentFilter.id != newFilter.id) {
            if (newFilter.type == 1 && !GlSupport.isSupported(getContext())) {
                ToastUtils.show(getContext(), R.string.a9p);
                return;
            }
            filter = newFilter;
            GlRenderer glRenderer = renderer;
            if (glRenderer != null) glRenderer.setFilter(newFilter);
        }
    }

    public final void setFilterPercent(int percent) {
        filterPercent = percent;
        GlRenderer glRenderer = renderer;
        if (glRenderer != null) glRenderer.setFilterPercent(percent);
    }

    public final void setFlashMode(Boolean enabled) {
        // A null argument counts as off.
        flashOn = Boolean.TRUE.equals(enabled);
        CameraController controller = camera;
        if (controller != null) controller.setFlashEnabled(flashOn);
    }

    public final void setFromGallery(boolean fromGallery) {
        isFromGallery = fromGallery;
    }

    public final void setGridViewVisibility(boolean visible) {
        // Only records the flag; setGridViewVisible below also applies it to the grid.
        isGridVisible = visible;
    }

    public final void setGridViewVisible(boolean visible) {
        isGridVisible = visible;
        AspectGridView grid = gridView;
        if (grid != null) grid.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setInitCamera(boolean value) {
        initCamera = value;
    }

    public final void setOrientation(int currentOrientation) {
        // The new value comes from the reported orientation and the previous one, so callers must
        // pass raw readings each time.
        orientation = DeviceUtils.getOrientation(currentOrientation, orientation);
    }

    public final void startCamera() {
        // Clearing isReady first blocks capture, focus and switching until updateSurface runs
        // again.
        isReady = false;
        CameraController controller = camera;
        if (controller != null) controller.switchCamera(isCameraFront);
        updatePreviewSizes();
    }

    public final void focusAt(int x, int y) {
        PreviewSurfaceView surfaceView = previewSurface;
        int width = surfaceView.getWidth();

        PreviewSurfaceView surfaceViewAgain = previewSurface;
        int height = surfaceViewAgain.getHeight();

        // The metering rect is built from the tap point and the surface's full size and is passed
        // along with the current focusRect.
        Rect meteringRect = new Rect(x, y, width, height);
        CameraController controller = camera;
        if (controller != null) controller.focusAt(x, y, meteringRect, focusRect);
    }

    public final void toggleFlashMode() {
        flashOn = !flashOn;
        CameraController controller = camera;
        if (controller != null) controller.setFlashEnabled(flashOn);
    }

    public final void bindLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) lifecycle.addObserver(this);
        }
    }

    /**
     * Example: a down at t=0 and an up at t=80 with no large move, when 80 is below the system tap
     * timeout and no capture or timer is active, calls onTapFocus and returns true. A slower up,
     * or one after a move, resets touchState and returns false.
     */
    public final boolean handleTouch(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        boolean handled = true;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            touchState = 0;
            // obtain makes a copy because the framework recycles the event after dispatch.
            downEvent = MotionEvent.obtain(event);
        } else {
            if (touchState == 2) {
                return false;
            }
            MotionEvent down = downEvent;
            if (down != null) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a short press without movement counts as a tap to focus
                    if (event.getEventTime() - down.getEventTime() < ViewConfiguration.getTapTimeout()
                            && touchState == 0 && !isCapturing && !isTimerMode) {
                        onTapFocus(down);
                    } else {
                        touchState = 0;
                        handled = false;
                    }
                    return handled;
                }
                // The move distance in pixels is compared against the tap-timeout value; passing
                // it re-anchors downEvent, and touchState 1 then stops the later up from counting
                // as a tap.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                        && (Math.abs(event.getX() - down.getX()) > ViewConfiguration.getTapTimeout()
                        || Math.abs(event.getY() - down.getY()) > ViewConfiguration.getTapTimeout())) {
                    downEvent = MotionEvent.obtain(event);
                    touchState = 1;
                }
            }
        }
        return true;
    }

    public final void initCameraController() {
        // Each call builds a new controller and drops the reference to any previous one, then
        // re-applies the stored flash setting before opening the camera.
        CameraController controller = new CameraController(getContext(), cameraCallback, cameraStateCallback);
        camera = controller;
        if (controller != null) controller.setFlashEnabled(flashOn);
        startCamera();
    }

    public final void animateLabel(float startY, float endY) {
        TextView view = labelView;
        if (view != null) {
            // Animates the label property named by the decoded string from startY to endY over 300
            // ms.
            String property = StringDecryptor.decode("EwVNNBkIBVc=");
            float[] values = {startY, endY};
            ObjectAnimator.ofFloat(view, property, values)
                    .setDuration(300L)
                    .start();
        }
    }

    public final void onTapFocus(MotionEvent event) {
        // Taps are ignored until the surface is ready and a preview is running, since focusRect
        // and the controller's sizes may be stale before then.
        if (!isReady) return;
        if (!isPreviewing) return;
        int x = (int) event.getX();
        int y = (int) event.getY();
        Rect rect = focusRect;
        if (x < rect.left || x > rect.right || y < rect.top || y > rect.bottom) {
            Log.d(TAG, StringDecryptor.decode("DgRqPAMGBlwBDBE/SW+K49Pc0taE5oOw8v6OgdiI/cLQ9+mJzbGw4duPv9AfBAlNdVBB")
                    + focusRect);
        } else {
            // Shows the ring at the raw tap point, sends the focus request, then restarts the
            // preview so the current sizes and filter are applied again.
            FocusRingView ring = focusRingView;
            if (ring != null) ring.show(event.getX(), event.getY(), 0);
            focusAt((int) event.getX(), (int) event.getY());
            startPreview();
            CameraViewStatusListener listener = statusListener;
            if (listener != null) listener.onFocusComplete();
        }
    }

    /**
     * Example with aspect 3:4 (width 3, height 4), display width 1080 and preview height 1800:
     * 1080 < 1800*3/4 = 1350, so height = 4*1080/3 = 1440, offsetY = (1800-1440)/2 = 180, and
     * focusRect becomes (0,180,1080,1620). With 9:16, 1800*9/16 = 1012 is not above 1080, so width
     * = 1012 and offsetX = 34.
     */
    public final void calculateLayout() {
        int width = getMDisplaySize().getWidth();
        AspectRatio ratio;
        int height;

        // The full display is used when ratioType is 0, no aspect is set, or the aspect already
        // equals the display's own ratio.
        if (ratioType != 0 && (ratio = aspect) != null
                && !ratio.equals(AspectRatio.of(getMDisplaySize().getWidth(), getMDisplaySize().getHeight()))) {
            if (width < (getMHeightOutFilter() * aspect.getWidth()) / aspect.getHeight()) {
                height = (aspect.getHeight() * width) / aspect.getWidth();
                offsetX = 0;
                offsetY = (getMHeightOutFilter() - height) / 2;
            } else {
                width = (getMHeightOutFilter() * aspect.getWidth()) / aspect.getHeight();
                height = getMHeightOutFilter();
                offsetX = (getMDisplaySize().getWidth() - width) / 2;
                offsetY = 0;
            }
        } else {
            width = getMDisplaySize().getWidth();
            height = getMDisplaySize().getHeight();
            offsetX = 0;
            offsetY = 0;
        }

        focusRect = new Rect(offsetX, offsetY, width + offsetX, height + offsetY);
    }

    public final boolean isFrontCamera() {
        CameraController controller = camera;
        // Reports false when no controller exists yet.
        return Boolean.TRUE.equals(controller == null ? null : Boolean.valueOf(controller.isFrontCamera()));
    }

    @MainThread
    public final void switchCamera() {
        // Only the wanted facing is flipped here; message 1001 at 16 ms and 1004 at 100 ms on
        // uiHandler carry the switch forward while the renderer runs its transition with
        // switchCallback.
        if (!isReady) return;
        isCameraFront = !isCameraFront;
        uiHandler.sendEmptyMessageDelayed(1001, 16L);
        AspectGridView grid = gridView;
        if (grid != null) grid.setVisibility(View.GONE);
        GlRenderer glRenderer = renderer;
        if (glRenderer != null) glRenderer.animateTransition(true, switchCallback);
        // Makes the next updatePreview pass the switch state to the renderer.
        isSwitching = true;
        uiHandler.sendEmptyMessageDelayed(1004, 100L);
    }

    public final void initRenderer() {
        // The renderer is built only once; later calls just bind the listener and that same
        // renderer to the surface again.
        if (renderer == null) {
            PreviewSurfaceView surfaceView = previewSurface;
            GlRenderer glRenderer = new GlRenderer(surfaceView, renderListener, getContext());
            renderer = glRenderer;
            if (glRenderer != null) glRenderer.setScaleType(BitmapRenderer.ScaleType.CENTER_CROP);
        }

        PreviewSurfaceView surfaceView2 = previewSurface;
        surfaceView2.setListener(surfaceListener);

        PreviewSurfaceView surfaceView3 = previewSurface;
        surfaceView3.setGLRenderer(renderer);
    }

    public final void startPreview() {
        // Set before the controller call, so tap focus is accepted even if starting fails with a
        // swallowed CameraAccessException.
        isPreviewing = true;
        CameraController controller = camera;
        if (controller != null) {
            try {
                // the controller may throw CameraAccessException without declaring it
                if (false) {
                    throw (CameraAccessException) null;
                }
                // Sizes are applied before starting so the stream matches the latest
                // updatePreviewSizes result.
                controller.applySizes(previewSize, pictureSize);
                controller.startPreview();
            } catch (CameraAccessException ignored) {
            }
        }
        // Re-applies the filter and strength so the renderer matches the view's state after a
        // restart.
        FilterItem currentFilter = filter;
        if (currentFilter != null) {
            GlRenderer glRenderer = renderer;
            if (glRenderer != null) glRenderer.setFilter(currentFilter);
            GlRenderer glRenderer2 = renderer;
            if (glRenderer2 != null) glRenderer2.setFilterPercent(filterPercent);
        }
    }

    public final void takePicture(long delayMs, Uri outputFile, CaptureResultCallback callback, boolean timerMode) {
        // The callback is stored even when not ready, so a later dismissLabel can still report
        // onCancel to it.
        resultListener = callback;
        if (!isReady) return;
        callback.onCaptureStart();
        captureDelay = delayMs;
        fileUri = outputFile;
        isTimerMode = timerMode;
        orientation = (orientation == -1) ? 0 : orientation;
        // The countdown runnable runs on the main looper through uiHandler, and stopTimer or
        // dismissLabel can cancel it.
        uiHandler.post(captureRunnable);
    }

    public final void updateSurface() {
        // isReady becomes true even if the controller or texture is still missing; the texture
        // steps below then wait for a later call.
        if (aspect == null) return;
        if (previewSize.y == 0) return;

        isReady = true;
        if (camera == null) return;
        if (surfaceTexture == null) return;

        SurfaceTexture texture = surfaceTexture;
        // The buffer is sized to the preview before the texture is attached, so the first frames
        // arrive at that size.
        if (texture != null) texture.setDefaultBufferSize(previewSize.x, previewSize.y);
        CameraController controller = camera;
        if (controller != null) controller.applySizes(previewSize, pictureSize);
        controller = camera;
        if (controller != null) controller.setPreviewTexture(surfaceTexture);
    }

    public final void resumePreview() {
        CameraController controller = camera;
        if (controller != null) controller.startPreview();
    }

    public final void updatePreviewSizes() {
        if (aspect == null) return;

        // Example: aspect 3:4 gives targetRatio 4/3 ≈ 1.333. The picture size is then chosen for
        // the chosen preview's x/y ratio, e.g. 1440x1080 gives 1.333, so picture and preview share
        // a shape.
        double targetRatio = (aspect.getHeight() * 1.0) / aspect.getWidth();
        Size screenSize = new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);

        Size previewSize = camera == null ? null : camera.choosePreviewSize(screenSize, targetRatio);
        // When the controller offers no size, or no controller exists, the previous Point values
        // stay.
        if (previewSize != null) this.previewSize.set(previewSize.getWidth(), previewSize.getHeight());

        Size pictureSize = camera == null
                ? null
                : camera.choosePictureSize(screenSize, (this.previewSize.x * 1.0) / this.previewSize.y);
        if (pictureSize != null) this.pictureSize.set(pictureSize.getWidth(), pictureSize.getHeight());
    }

    public final void updatePreview() {
        if (aspect == null) return;

        Size screenSize = new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
        AspectRatio screenAspect = AspectRatio.of(screenSize.getWidth(), screenSize.getHeight());

        // No rotation when the aspect and the screen share an orientation; otherwise the default
        // rotation from RotationUtils is used.
        int rotation = (aspect.getOrientation() == screenAspect.getOrientation())
                ? 0
                : RotationUtils.getDefaultRotation();

        GlRenderer glRenderer = renderer;
        if (glRenderer != null) {
            glRenderer.setPreviewSize(aspect, rotation, previewSize.x, previewSize.y, isSwitching);
        }
        // Cleared after use so only the first resize after a switch is animated as a switch.
        isSwitching = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        View.inflate(getContext(), R.layout.tn, this);

        labelView = (TextView) findViewById(R.id.b38);
        gridView = (AspectGridView) findViewById(R.id.tk);
        focusRingView = (FocusRingView) findViewById(R.id.gq);
        loadingView = (LoadingView2) findViewById(R.id.id);

        FocusRingView ring = focusRingView;
        // The ring is put in UI mode 1 before any tap can show it.
        if (ring != null) ring.setUIMode(1);

        View surfaceView = findViewById(R.id.t9);
        previewSurface = (PreviewSurfaceView) surfaceView;

        CameraPreferences.getInstance();

        PreviewSurfaceView surface = previewSurface;
        // Every touch on the surface goes through handleTouch; its return value decides whether
        // the gesture keeps being delivered.
        surface.setOnTouchListener((view, event) -> handleTouch(event));

        initRenderer();
    }

    public final void stopCamera() {
        CameraController controller = camera;
        // Keeps the controller open so startCamera can resume without building a new one.
        if (controller != null) controller.stopPreview();
        initCamera = true;
    }

    public final void updateCameraParams() {
        CameraController controller = camera;
        if (controller != null) controller.updateOrientation();
    }

    public final boolean dismissLabel() {
        View label = labelView;
        // A missing label counts as not shown.
        boolean shown = Boolean.TRUE.equals(label == null ? null : Boolean.valueOf(label.getVisibility() == View.VISIBLE));
        // With no countdown showing and no timer mode, this returns true only when no capture is
        // in progress; otherwise it cancels the countdown, hides the label, tells the listener and
        // returns false.
        if (!shown && !isTimerMode) {
            return !isCapturing;
        } else {
            uiHandler.removeCallbacks(captureRunnable);
            View view2 = labelView;
            if (view2 != null) view2.setVisibility(View.GONE);
            CaptureResultCallback listener = resultListener;
            if (listener != null) listener.onCancel();
            isCapturing = false;
            return false;
        }
    }

    /** The later generation's frame renderer (app.photo.capture.ui.CameraXRenderHandler draws with it); none here. */
    public app.ads.camera.module.core.render.CameraFrameRenderer renderTask;

    /**
     * These static accessors let helper classes such as the handler and the runnables reach the
     * view's state.
     */
    public static View getLabelView(CameraXView view) {
        return view.labelView;
    }

    public static android.os.Handler getHandler(CameraXView view) {
        return view.uiHandler;
    }

    public static app.ads.camera.module.core.render.CameraFrameRenderer getTask(CameraXView view) {
        return view.renderTask;
    }

    /** Cancels the capture countdown that is posted. */
    public final void stopTimer() {
        uiHandler.removeCallbacks(captureRunnable);
    }

    /** Posts the capture countdown. */
    public final void startTimer() {
        uiHandler.post(captureRunnable);
    }

    public static void stopPreview(CameraXView view) {
        // Clearing the flag makes onTapFocus ignore taps until startPreview runs again.
        view.isPreviewing = false;
        if (view.camera != null) view.camera.stopPreview();
    }

    public static void releaseCamera(CameraXView view) {
        if (view.camera != null) view.camera.release();
        // Nulling the field makes later controller calls no-ops until initCameraController builds
        // a new one.
        view.camera = null;
    }

    public static void setSurfaceTexture(CameraXView view, SurfaceTexture texture) {
        view.surfaceTexture = texture;
    }

    /** The camera that draws into the view's texture; null before it is made. */
    public static CameraController getSurface(CameraXView view) {
        return view.camera;
    }

    public static void createCameraStatic(CameraXView view) {
        view.initCameraController();
    }

    /** Sizes the preview and picture for the chosen ratio, once the camera has opened. */
    public final void resetPreview() {
        updatePreviewSizes();
        updatePreview();
    }

    /** The set-up again after a stop: hands the camera the preview texture. */
    public static void initCamera(CameraXView view) {
        view.updateSurface();
    }

    public final void restart() {
        // Sizes are chosen first, then the renderer is told, then the texture is sized and isReady
        // set, and only then does the preview start with those sizes.
        initCamera = true;
        updatePreviewSizes();
        updatePreview();
        updateSurface();
        startPreview();
    }

    public final void setPreviewSize(boolean fromUser, int newRatioType, AspectRatio newAspect) {
        // Layout and the grid are always updated; only a change made by the user also reorients
        // the camera, runs the transition and queues message 1002 at 100 ms.
        aspect = newAspect;
        ratioType = newRatioType;
        AspectGridView grid = gridView;
        if (grid != null) grid.setAspect(newRatioType, newAspect);
        calculateLayout();

        if (fromUser) {
            updateCameraParams();
            uiHandler.sendEmptyMessageDelayed(1001, 16L);
            AspectGridView grid2 = gridView;
            if (grid2 != null) grid2.setVisibility(View.GONE);
            GlRenderer glRenderer = renderer;
            if (glRenderer != null) glRenderer.animateTransition(true, switchCallback);
            updatePreviewSizes();
            updatePreview();
            uiHandler.sendEmptyMessageDelayed(1002, 100L);
        }
    }

    public final void saveBytes(byte[] imageBytes) {
        // A null result still hides the loading view, posted to the UI thread so this method may
        // be called from a camera thread.
        if (imageBytes == null) {
            post(() -> {
                LoadingView2 loading = loadingView;
                if (loading != null) loading.hide();
            });
            return;
        }

        Task.callInBackground(() -> {
            // Picture width over height; it is compared below with the aspect's height over width,
            // or with the preview's width over height when no aspect is set.
            float surfaceRatio = (1.0F * pictureSize.x) / pictureSize.y;
            float previewRatio = (1.0F * previewSize.x) / previewSize.y;
            AspectRatio ratio = aspect;
            if (ratio != null) {
                previewRatio = (ratio.getHeight() * 1.0F) / ratio.getWidth();
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            CameraController controller = camera;

            if (controller != null) {
                int displayRotation = controller.getSensorOrientation();
                boolean isFront = controller.isFrontCamera();
                // Example: a back camera with sensor orientation 90 and device orientation 0
                // rotates by 90; a front camera at 270 with orientation 90 rotates by 180.
                int correctedOrientation = isFront ? (displayRotation - orientation) : (displayRotation + orientation);
                if (correctedOrientation != 0) {
                    Matrix m = new Matrix();
                    m.postRotate(correctedOrientation);
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
                }

                // Front-camera pictures are mirrored horizontally after the rotation.
                if (isFront) {
                    Matrix m = new Matrix();
                    m.postScale(-1.0F, 1.0F);
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
                }
            }

            FilterItem currentFilter = filter;
            // Filter id 200070 skips the filtering step; strength is filterPercent as a fraction,
            // e.g. 75 gives 0.75.
            if (currentFilter != null && currentFilter.id != 200070) {
                Context context = getContext();
                ImageFilter glFilter = FilterFactory.INSTANCE.createFilter(context, currentFilter);
                if (glFilter != null) glFilter.setIntensity(filterPercent / 100.0F);
                if (glFilter != null) {
                    bitmap = applyFilter(glFilter, bitmap);
                }
            }

            // crop the picture to the selected aspect ratio
            if (surfaceRatio != previewRatio) {
                int bw = bitmap.getWidth(), bh = bitmap.getHeight();
                AspectRatio cropRatio = aspect;
                if (cropRatio != null) {
                    Bitmap out = bitmap;
                    if (bw > bh) {
                        int newH = (cropRatio.getWidth() * bw) / cropRatio.getHeight();
                        int newW = (cropRatio.getHeight() * bh) / cropRatio.getWidth();
                        try {
                            out = (bh >= newH)
                                    ? Bitmap.createBitmap(bitmap, 0, (bh - newH) / 2, bw, newH)
                                    : Bitmap.createBitmap(bitmap, (bw - newW) / 2, 0, newW, bh);
                        } catch (Exception ignored) {
                        }
                    } else {
                        int newH = (cropRatio.getHeight() * bw) / cropRatio.getWidth();
                        int newW = (cropRatio.getWidth() * bh) / cropRatio.getHeight();
                        try {
                            out = (bh >= newH)
                                    ? Bitmap.createBitmap(bitmap, 0, (bh - newH) / 2, bw, newH)
                                    : Bitmap.createBitmap(bitmap, (bw - newW) / 2, 0, newW, bh);
                        } catch (Exception ignored) {
                        }
                    }
                    bitmap = out;
                }
            }

            // A temporary JPEG is always written; in gallery mode it also serves as the main path
            // instead of writing a second file.
            String thumbPath = ImageSaver.saveToTempJpg(getContext(), bitmap);
            String savedPath = isFromGallery()
                    ? thumbPath
                    : ImageSaver.saveBeautifiedBitmap(getContext(), bitmap);

            // Index 0 is the main path and index 1 the thumbnail, which the continuation below
            // reads.
            return new String[]{savedPath, thumbPath};

        }).continueWith(task -> {
            // Runs on the UI thread. If the background work failed, getResult is null, so no
            // result is reported but the loading view is still hidden.
            if (task == null) return null;

            CaptureResult result = new CaptureResult();

            String[] paths = (String[]) task.getResult();
            if (paths != null) {
                result.setPath(paths[0]);
                if (paths.length > 1) result.setThumbPath(paths[1]);
                CaptureResultCallback listener = resultListener;
                if (listener != null) listener.onResult(result);
            }
            LoadingView2 loading = loadingView;
            if (loading != null) loading.hide();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final boolean isFromGallery() {
        return isFromGallery;
    }

    /** True once the camera's preview has been sized and a picture can be taken. */
    public final boolean isReady() {
        return isReady;
    }


    /**
     * Renders the source through the filter into an offscreen buffer of the same size, then frees
     * the filter, renderer and buffer. On OutOfMemoryError the unfiltered source is returned.
     */
    public final Bitmap applyFilter(ImageFilter imageFilter, Bitmap source) {
        try {
            BitmapRenderer bitmapRenderer = new BitmapRenderer(imageFilter);
            OffscreenBuffer buffer = new OffscreenBuffer(source.getWidth(), source.getHeight());
            buffer.setInput(bitmapRenderer);
            bitmapRenderer.setBitmap(source, false);
            Bitmap result = buffer.getResult();
            imageFilter.release();
            bitmapRenderer.destroy();
            buffer.release();
            source = result;
        } catch (OutOfMemoryError e) {
        }
        return source;
    }

    public interface CameraViewStatusListener {
        /**
         * Called from onTapFocus after a tap inside focusRect has been sent to the camera.
         */
        void onFocusComplete();
    }
}
