package app.util.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Keeps views clear of the status bar on pages drawn under it. */
public final class ViewInsets {
    private ViewInsets() {
    }

    /** Moves the view down by the status bar's height (a top margin). */
    public static void applyTopInset(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += top;
            view.setLayoutParams(lp);
        }
    }
}
