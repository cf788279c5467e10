package app.base.util;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The status bar as a page drawn under it sees it. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Keeps the views clear of the status bar. */
    public static void adjustStatusBar(Fragment fragment, View[] views) {
        app.common.module.StatusBarHelper.applyStatusBarPadding(fragment, views);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return fragment.getActivity() == null ? 0 : app.common.core.StatusBarHelper.getStatusBarHeight(fragment.getActivity());
    }
}
