package app.base.util;

import android.view.ViewGroup;

/** View helpers of the sticker store pages. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Removes the layout animation of the pager's container, so pages swap without one. */
    public static void remove(ViewGroup parent) {
        parent.setLayoutTransition(null);
    }
}
