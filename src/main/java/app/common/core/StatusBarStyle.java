package app.common.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** The status bar of a page: its colour, light or dark icons, and whether the page draws under it. */
public final class StatusBarStyle {
    public final Fragment fragment;
    public boolean darkFont;
    public boolean fitsWindow = true;
    public int barColorRes;

    private StatusBarStyle(Fragment fragment) {
        this.fragment = fragment;
    }

    public static StatusBarStyle with(Fragment fragment) {
        return new StatusBarStyle(fragment);
    }

    public void setDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
    }

    public void setFitsWindow(boolean fitsWindow) {
        this.fitsWindow = fitsWindow;
    }

    public void setBarColor(int colorRes) {
        this.barColorRes = colorRes;
    }

    public void apply() {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        Window window = activity.getWindow();
        if (barColorRes != 0) window.setStatusBarColor(ContextCompat.getColor(activity, barColorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!fitsWindow) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
    }
}
