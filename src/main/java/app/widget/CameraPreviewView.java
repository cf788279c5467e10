/*
 * Stacks a camera preview, a grid-line overlay and a 50 dp focus marker in one frame, and turns
 * touches on it into camera actions. Every touch event is fed to three detectors in turn: pinch
 * scaling changes the zoom ratio, one tap listener moves and animates the marker, and another
 * starts an autofocus at the tapped point. The camera is set from outside through its setter, and
 * until then the zoom and focus listeners return false without acting. The preview's surface
 * provider is handed out so a Preview use case can render into this view.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.video.camera.mode.PreviewGridType;
import app.video.camera.view.GridLinesLayout;
import app.video.databinding.FocusMarkerBinding;

import core.util.common.common.DisplayUtils;

public final class CameraPreviewView extends FrameLayout {
    public final PreviewView mPreviewView;
    public final GridLinesLayout mGridLinesLayout;
    public GestureDetector mTapTouchDetector;
    public GestureDetector mFocusTouchDetector;
    public ScaleGestureDetector mPinchToZoomDetector;

    /**
     * Null until the setter is called; both camera listeners read it on each gesture.
     */
    public Camera mCamera;
    public final FocusMarkerBinding mFocusMarkerBinding;

    // Bits of mask select the default values for attrs, defStyleAttr and defStyleRes.
    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
            DefaultConstructorMarker marker) {
        // Each set bit replaces one argument with its default, e.g. mask 14 (2|4|8) gives
        // (context, null, 0, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Used when inflating from XML; both style arguments default to 0.
     */
    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPreviewView = new PreviewView(context);
        mGridLinesLayout = new GridLinesLayout(context);
        FocusMarkerBinding binding = FocusMarkerBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        mFocusMarkerBinding = binding;
        // Children are drawn in the order added, so the grid sits above the preview and the marker
        // above both; -1 is MATCH_PARENT.
        addView(mPreviewView, -1, -1);
        addView(mGridLinesLayout, -1, -1);
        addView(mFocusMarkerBinding.getRoot(), DisplayUtils.dp(50.0F), DisplayUtils.dp(50.0F));
        View root = mFocusMarkerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mFocusMarkerBinding.root");
        // Hidden until the first tap.
        root.setVisibility(GONE);

        mTapTouchDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        Intrinsics.checkNotNullParameter(e, "e");

                        // Copies the marker's current params so its 50 dp size is kept while only
                        // the margins change.
                        FrameLayout.LayoutParams params =
                                new FrameLayout.LayoutParams(mFocusMarkerBinding.getRoot().getLayoutParams());
                        // The marker's top-left corner is placed 60 pixels up and left of the tap,
                        // e.g. a tap at (300, 400) gives margins (240, 340).
                        params.setMargins((int) e.getX() - 60, (int) e.getY() - 60, 0, 0);
                        mFocusMarkerBinding.getRoot().setLayoutParams(params);
                        View root = mFocusMarkerBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "mFocusMarkerBinding.root");
                        root.setVisibility(VISIBLE);
                        // Shrinks from three times to normal size around the marker's own center
                        // over the same 800 ms after which it is hidden.
                        ScaleAnimation animScale =
                                new ScaleAnimation(3f, 1f, 3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                        animScale.setDuration(800);
                        mFocusMarkerBinding.getRoot().startAnimation(animScale);
                        mFocusMarkerBinding.getRoot().postDelayed(() -> {
                            View root1 = mFocusMarkerBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root1, "mFocusMarkerBinding.root");
                            root1.setVisibility(GONE);
                        }, 800);
                        return true;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                });

        mFocusTouchDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        Intrinsics.checkNotNullParameter(e, "event");
                        Camera camera = mCamera;
                        // Without a camera the tap is reported as not handled and no focus is
                        // requested.
                        if (camera == null) {
                            return false;
                        }
                        // Taken per tap from the preview, so touch coordinates in view pixels
                        // map to a metering point that follows its rotation, scaling and cropping.
                        MeteringPointFactory factory = mPreviewView.getMeteringPointFactory();
                        MeteringPoint point = factory.createPoint(e.getX(), e.getY());
                        Intrinsics.checkNotNullExpressionValue(point, "factory.createPoint(event.x, event.y)");
                        CameraControl controller = camera.getCameraControl();
                        // Requests autofocus only (no exposure or white-balance region);
                        // disableAutoCancel keeps the focus on this point rather than letting it
                        // be canceled after the builder's default duration.
                        FocusMeteringAction action =
                                new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                        .disableAutoCancel()
                                        .build();
                        Unit unit = Unit.INSTANCE;
                        controller.startFocusAndMetering(action);

                        return true;
                    }

                });
        mPinchToZoomDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        Intrinsics.checkNotNullParameter(detector, "detector");
                        Camera camera = mCamera;
                        if (camera == null) {
                            return false;
                        }
                        // The zoom state LiveData can hold no value yet, in which case the gesture
                        // is ignored.
                        ZoomState value = camera.getCameraInfo().getZoomState().getValue();
                        Float valueOf = value == null ? null : Float.valueOf(value.getZoomRatio());
                        if (valueOf == null) {
                            return false;
                        }
                        // The pinch factor is applied to the current ratio, e.g. a ratio of 2.0
                        // and a factor of 1.1 request 2.2.
                        float f = valueOf * detector.getScaleFactor();
                        camera.getCameraControl().setZoomRatio(f);
                        return true;
                    }

                });
    }

    /**
     * Must be called before the focus and zoom gestures can do anything.
     */
    public final void setCamera$noncommercial_camerax_release(Camera camera) {
        mCamera = camera;
    }

    /**
     * Reads and writes of the grid go straight to the overlay layout.
     */
    public final PreviewGridType getGrid() {
        PreviewGridType gridMode = mGridLinesLayout.getGridMode();
        Intrinsics.checkNotNullExpressionValue(gridMode, "mGridLinesLayout.gridMode");
        return gridMode;
    }

    public final void setGrid(PreviewGridType gridMode) {
        Intrinsics.checkNotNullParameter(gridMode, "gridMode");
        mGridLinesLayout.setGridMode(gridMode);
    }

    public final @ColorInt
    int getGridColor() {
        return mGridLinesLayout.getGridColor();
    }

    public final void setGridColor(@ColorInt int color) {
        mGridLinesLayout.setGridColor(color);
    }

    /**
     * Meant for Preview.setSurfaceProvider so camera frames render into the inner preview.
     */
    public final Preview.SurfaceProvider getSurfaceProvider$noncommercial_camerax_release() {
        Preview.SurfaceProvider surfaceProvider = mPreviewView.getSurfaceProvider();
        Intrinsics.checkNotNullExpressionValue(surfaceProvider, "mPreviewView.surfaceProvider");
        return surfaceProvider;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning true claims the gesture so later move and up events keep arriving; each
        // detector sees every event, so one tap both shows the marker and starts focusing.
        super.onTouchEvent(event);
        mPinchToZoomDetector.onTouchEvent(event);
        mTapTouchDetector.onTouchEvent(event);

        mFocusTouchDetector.onTouchEvent(event);
        return true;
    }
}
