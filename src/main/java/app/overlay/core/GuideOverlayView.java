package app.overlay.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.widget.core.FloatingView;

/**
 * A guide overlay over the whole window: the screen dimmed but for a lit target, with a layout of
 * its own on top. A touch on the target calls the close listener and takes the overlay off; a
 * touch elsewhere or back takes it off when it is cancelable.
 */
public class GuideOverlayView extends FloatingView {
    /** Fills in the overlay's inflated layout. */
    public interface LayoutCallback {
        void onLayoutInflated(View root);
    }

    private final Activity activity;
    private final RectF target = new RectF();
    private ShapeType shape = ShapeType.ROUNDED_RECTANGLE;
    private boolean dimmed;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private View.OnClickListener onCloseListener;

    GuideOverlayView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
    }

    public void show() {
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            requestFocus();
        }
    }

    public void dismiss() {
        hide();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (dimmed) {
            canvas.save();
            Path hole = new Path();
            float radius = shape == ShapeType.ROUNDED_RECTANGLE ? Math.min(target.width(), target.height()) / 4f : 0f;
            hole.addRoundRect(target, radius, radius, Path.Direction.CW);
            canvas.clipOutPath(hole);
            canvas.drawColor(0xB3000000);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (target.contains(event.getX(), event.getY())) {
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClick(this);
            }
        } else if (canceledOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (cancelable && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public static class Builder {
        private final GuideOverlayView overlay;
        private int layoutId;
        private LayoutCallback layoutCallback;

        public Builder(Activity activity) {
            overlay = new GuideOverlayView(activity);
        }

        public Builder setLayout(int layoutId, LayoutCallback callback) {
            this.layoutId = layoutId;
            this.layoutCallback = callback;
            return this;
        }

        public Builder setShape(ShapeType shape) {
            overlay.shape = shape;
            return this;
        }

        /** The lit target by its centre and size, in window pixels. */
        public Builder setTarget(int centerX, int centerY, int width, int height) {
            overlay.target.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
            return this;
        }

        public Builder setOnCloseListener(View.OnClickListener listener) {
            overlay.onCloseListener = listener;
            return this;
        }

        public Builder setDimmed() {
            overlay.dimmed = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            overlay.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            overlay.canceledOnTouchOutside = cancel;
            return this;
        }

        public GuideOverlayView build() {
            if (layoutId != 0) {
                View root = LayoutInflater.from(overlay.getContext()).inflate(layoutId, overlay, false);
                overlay.addView(root);
                if (layoutCallback != null) {
                    layoutCallback.onLayoutInflated(root);
                }
            }
            return overlay;
        }
    }
}
