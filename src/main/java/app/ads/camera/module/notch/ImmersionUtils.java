package app.ads.camera.module.notch;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window flag helpers for activities laid out edge to edge on notch screens.
 */
public final class ImmersionUtils {
    private ImmersionUtils() {
    }

    /** Lays the content out behind the system bars and lets it use the notch area. */
    public static void setupImmersion(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        setFlag(activity.getWindow(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, translucent);
    }

    public static void setNavigationBarTranslucent(Activity activity, boolean translucent) {
        setFlag(activity.getWindow(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, translucent);
    }

    /** Makes the status bar see-through, so the page colour shows behind it. */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Dark status bar icons for a light page (API 23+), or light icons again. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Lays the content out under the status bar, or below it again. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        View decorView = activity.getWindow().getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fullScreen ? flags | layoutFlags : flags & ~layoutFlags);
    }

    /**
     * Keeps content laid out under the status bar clear of it: the content is padded by the bar's
     * height and the strip behind the bar is filled with {@code color}.
     */
    public static void setPadding(Activity activity, int color) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom());
        activity.getWindow().getDecorView().setBackgroundColor(color);
    }

    private static void setFlag(Window window, int flag, boolean on) {
        if (on) {
            window.addFlags(flag);
        } else {
            window.clearFlags(flag);
        }
    }
}
