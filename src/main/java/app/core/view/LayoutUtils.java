package app.core.view;

import android.view.ViewGroup;

/** View helpers of the cutout edit page's panels. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The pager's container lets its pages draw past its bounds (their shadows and badges). */
    public static void setupParent(ViewGroup parent) {
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
    }
}
