package app.notification.popup;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

/**
 * A notification's heads-up view shown by the app itself at the top of the screen, over other
 * apps (needs the "display over other apps" permission; without it nothing is shown). A tap runs
 * the notification's content intent and closes it; moving it tells the dragging listener.
 */
@SuppressLint("ViewConstructor")
public class PopupView extends FrameLayout {
    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnStateDraggingListener {
        void onStateDragging();
    }

    public final RemoteViews remoteViews;
    public final Notification notification;
    public final WindowManager windowManager;
    public OnDismissListener dismissListener;
    public OnStateDraggingListener draggingListener;
    public boolean showing;
    private float downY;

    public PopupView(Context context, RemoteViews remoteViews, Notification notification) {
        super(context);
        this.remoteViews = remoteViews;
        this.notification = notification;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setStateDraggingListener(OnStateDraggingListener listener) {
        this.draggingListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Whether the app may draw over other apps, which showing needs. */
    public boolean canShow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getContext());
    }

    public void show() {
        if (showing || remoteViews == null || windowManager == null || !canShow()) {
            return;
        }
        removeAllViews();
        View content = remoteViews.apply(getContext(), this);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(this, params);
        showing = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                setTranslationY(Math.min(0, dy));
                if (draggingListener != null) {
                    draggingListener.onStateDragging();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getRawY() - downY < -getHeight() / 3f) {
                    dismiss();
                } else if (Math.abs(event.getRawY() - downY) < 10) {
                    open();
                } else {
                    setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_OUTSIDE:
                dismiss();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Runs the notification's content intent, then closes. */
    public void open() {
        PendingIntent intent = notification == null ? null : notification.contentIntent;
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        dismiss();
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            try {
                windowManager.removeView(this);
            } catch (IllegalArgumentException ignored) {
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /** Drops the shown content. */
    public void clear() {
        removeAllViews();
    }

    /** Closes without telling the dismiss listener. */
    public void destroy() {
        OnDismissListener listener = dismissListener;
        dismissListener = null;
        dismiss();
        dismissListener = listener;
        clear();
    }
}
