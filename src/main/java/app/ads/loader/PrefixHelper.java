package app.ads.loader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Words the call-to-action button of a native ad: an app download says so, anything else opens;
 * a text the network gave is kept.
 */
public final class PrefixHelper {
    public static final String DOWNLOAD = "Download";
    public static final String OPEN = "View";

    private PrefixHelper() {
    }

    public static void applyView(Context context, TextView cta, String first, String second, boolean isDownload) {
        if (cta == null) {
            return;
        }
        if (TextUtils.isEmpty(cta.getText())) {
            cta.setText(isDownload ? DOWNLOAD : OPEN);
        }
        cta.setContentDescription(isDownload ? DOWNLOAD : OPEN);
    }

    public static void setupCta(Context context, TextView cta, String first, String second, boolean isDownload) {
        applyView(context, cta, first, second, isDownload);
    }

    public static void bindView(Context context, TextView cta, String first, String second, boolean isDownload) {
        applyView(context, cta, first, second, isDownload);
    }
}
