package app.config.loader.model.ui;

import android.content.Context;

import core.purchase.camera.launch.page.VipPageLauncher;

/** Opens the member purchase page from the home grid's locked entries. */
public final class AdLoader {
    private AdLoader() {
    }

    public static void open(Context context, String source) {
        VipPageLauncher.open(context, source);
    }

    /** The form a Kotlin caller compiled to: bit 2 of the mask leaves out the source. */
    public static void open(Context context, String source, int mask, Object marker) {
        open(context, (mask & 2) != 0 ? null : source);
    }
}
