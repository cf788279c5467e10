package app.common.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.module.StatusBarHelper;

/** Keeps the views of a page that is drawn under the status bar clear of it. */
public final class StatusBarPaddingUtil {
    private StatusBarPaddingUtil() {
    }

    public static void setStatusBar(Fragment fragment, View[] views) {
        StatusBarHelper.applyStatusBarPadding(fragment, views);
    }
}
