package app.guide.camera;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A guide over a whole page: its layout covers the window, a tap on the highlighted target runs
 * the click callback, and the listener hears when the guide is over.
 */
public class GuidePopup {
    /** Sets up the guide's views once its layout is inflated. */
    public interface LayoutCallback {
        void onLayout(View contentView);
    }

    public final Activity activity;
    public final PopupWindow window;
    public final Rect target = new Rect();
    public ShapeType shape = ShapeType.RECTANGLE;
    public ClickCallback clickCallback;
    public GuideListener listener;
    public boolean dismissOnTouch;
    public int gravity;
    public boolean shown;

    GuidePopup(Activity activity, View contentView) {
        this.activity = activity;
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        contentView.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            if (target.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
                if (clickCallback != null) {
                    clickCallback.onClick(v);
                }
            } else if (dismissOnTouch) {
                dismiss();
            }
            return true;
        });
        window.setOnDismissListener(() -> {
            shown = false;
            if (listener != null) {
                listener.onNodeShown(null);
            }
        });
    }

    public void show() {
        View anchor = activity.getWindow().getDecorView();
        window.showAtLocation(anchor, gravity == 0 ? Gravity.NO_GRAVITY : gravity, 0, 0);
        shown = true;
    }

    public boolean isShown() {
        return shown && window.isShowing();
    }

    /** Still attached to the window (showing or on its way). */
    public boolean isAttached() {
        return window.getContentView() != null && window.getContentView().getParent() != null;
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public static class Builder {
        public final Activity activity;
        public int layoutId;
        public LayoutCallback layoutCallback;
        public ShapeType shape = ShapeType.RECTANGLE;
        public int centerX, centerY, width, height;
        public ClickCallback clickCallback;
        public GuideListener listener;
        public boolean dismissOnTouch;
        public boolean focusable;
        public boolean outside;
        public boolean animated = true;
        public boolean cancelable;
        public int gravity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, LayoutCallback callback) {
            this.layoutId = layoutId;
            this.layoutCallback = callback;
            return this;
        }

        public Builder setShape(ShapeType shape) {
            this.shape = shape;
            return this;
        }

        /** The target's centre and size, in window coordinates. */
        public Builder setCenter(int x, int y, int width, int height) {
            centerX = x;
            centerY = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setClickCallback(ClickCallback callback) {
            clickCallback = callback;
            return this;
        }

        public Builder setDismissOnTouch() {
            dismissOnTouch = true;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public GuidePopup build() {
            View content = LayoutInflater.from(activity).inflate(layoutId, null);
            if (layoutCallback != null) {
                layoutCallback.onLayout(content);
            }
            GuidePopup popup = new GuidePopup(activity, content);
            popup.target.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
            popup.shape = shape;
            popup.clickCallback = clickCallback;
            popup.listener = listener;
            popup.dismissOnTouch = dismissOnTouch;
            popup.gravity = gravity;
            popup.window.setFocusable(focusable);
            popup.window.setOutsideTouchable(outside || cancelable);
            if (!animated) {
                popup.window.setAnimationStyle(0);
            }
            return popup;
        }
    }
}
