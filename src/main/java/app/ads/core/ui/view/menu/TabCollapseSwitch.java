package app.ads.core.ui.view.menu;

import android.content.Context;

/**
 * Whether the camera panel's tab strip collapses its second tab (ApiCallback reads it once): off,
 * as nothing in the tree turns it on.
 */
public final class TabCollapseSwitch {
    private TabCollapseSwitch() {
    }

    public static boolean isEnabled(Context context) {
        return false;
    }
}
