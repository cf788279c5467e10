package app.feed.core.ui.purchase;

import android.content.Context;

import app.ads.core.feature.ui.VipNotesLauncher;

/** Opens the user's purchase records. */
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    public static void showDialog(Context context) {
        VipNotesLauncher.start(context);
    }
}
