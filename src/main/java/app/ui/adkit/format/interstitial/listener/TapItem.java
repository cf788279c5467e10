/*
 * Static helpers taking a FilterScreenContract: canOpen returns true for any input, and setup and
 * release do nothing.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.BaseScreen;
import app.host.adkit.adkit.adkit.listener.LaunchContext;
import app.model.edit.FilterBean;

public final class TapItem {

    public static boolean canOpen(FilterScreenContract loader, LaunchContext ctx) {
        return true;
    }

    public static void setup(FilterScreenContract loader, int mode, String url, BaseScreen screen) {
        // No-op.
    }

    public static void release(FilterScreenContract loader) {
        // No-op.
    }

    public static FilterBean createFilter(FilterScreenContract loader) {
        // Callers get null here on every call, so they must cope with having no FilterBean.
        return null;
    }
}
