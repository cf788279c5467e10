package app.ads.feed.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/**
 * Fills the upload privacy notice of the face effects into a text view.
 */
public final class FacePrivacyNoticeBinder {
    private FacePrivacyNoticeBinder() {
    }

    public static void bind(Context context, TextView text) {
        if (context == null || text == null) {
            return;
        }
        text.setText(context.getString(R.string.fun_baby_privacy));
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
