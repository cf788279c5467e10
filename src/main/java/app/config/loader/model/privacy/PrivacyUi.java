package app.config.loader.model.privacy;

import android.content.Context;

import app.cutout.dialog.PrivacyHelper;

/**
 * The privacy terms' consent as the privacy dialog stored it.
 */
public final class PrivacyUi {
    private PrivacyUi() {
    }

    public static boolean isAgreed(Context context) {
        return PrivacyHelper.isAgreed(context);
    }
}
