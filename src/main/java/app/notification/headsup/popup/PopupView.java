package app.notification.headsup.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup shown by the app itself in its own window at the top of the screen, over other apps
 * (needs the "display over other apps" permission; without it nothing is shown). Subclasses give
 * the content view, the window's parameters and the enter and exit animations.
 */
public abstract class PopupView extends FrameLayout {
    public interface OnDismissListener {
        void onDismiss();
    }

    public final WindowManager windowManager;
    /** The shown content view, which the animations move. */
    public View animatedView;
    public OnDismissListener dismissListener;
    public boolean showing;

    public PopupView(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract View createContentView();

    public abstract AnimatorSet createEnterAnimator();

    public abstract AnimatorSet createExitAnimator();

    /** The content is about to be removed from the window. */
    public abstract void detachContent();

    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        return params;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Whether the app may draw over other apps, which showing needs. */
    public boolean canShow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getContext());
    }

    public void show() {
        if (showing || windowManager == null || !canShow()) {
            return;
        }
        View content = createContentView();
        if (content == null) {
            return;
        }
        removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        animatedView = content;
        windowManager.addView(this, createLayoutParams());
        showing = true;
        AnimatorSet enter = createEnterAnimator();
        if (enter != null) {
            enter.start();
        }
    }

    /** Plays the exit animation, then removes the popup. */
    public void hidePopup() {
        if (!showing) {
            return;
        }
        AnimatorSet exit = createExitAnimator();
        if (exit == null) {
            dismissPopup();
            return;
        }
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissPopup();
            }
        });
        exit.start();
    }

    /** Removes the popup at once and tells the dismiss listener. */
    public void dismissPopup() {
        if (!showing) {
            return;
        }
        showing = false;
        detachContent();
        try {
            windowManager.removeView(this);
        } catch (IllegalArgumentException ignored) {
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Closes the popup the way a tap outside does: animated. */
    public void dismiss() {
        hidePopup();
    }

    /** Drops the shown content. */
    public void clear() {
        removeAllViews();
        animatedView = null;
    }

    /** Closes without telling the dismiss listener. */
    public void destroy() {
        OnDismissListener listener = dismissListener;
        dismissListener = null;
        dismissPopup();
        dismissListener = listener;
        clear();
    }
}
