package app.common.module;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Keeps views of a page drawn under the status bar clear of it.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Adds the status bar height to the top padding of each view given (null entries skipped). */
    public static void applyStatusBarPadding(Fragment fragment, View... views) {
        if (fragment == null || fragment.getActivity() == null || views == null) {
            return;
        }
        int height = app.common.core.StatusBarHelper.getStatusBarHeight(fragment.getActivity());
        for (View view : views) {
            if (view != null) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                        view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }
}
