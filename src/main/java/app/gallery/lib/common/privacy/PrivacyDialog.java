package app.gallery.lib.common.privacy;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

import androidx.core.content.ContextCompat;

import app.ui.PolicyUrlProvider;
import app.widget.WebActivity;

/**
 * The privacy note shown where photos of faces are processed: a short statement with links to
 * the privacy policy and the user agreement, which open in the in-app browser.
 */
public final class PrivacyDialog {
    private PrivacyDialog() {
    }

    /** Fills {@code label} with the note and makes its links clickable. */
    public static void show(Context context, TextView label) {
        int linkColor = ContextCompat.getColor(context, com.mmxjandroid.txcameracts.R.color.nc_camera_argument_link_color);
        PolicyUrlProvider urls = PolicyUrlProvider.Companion.get();
        SpanUtils.with(label)
                .append(context.getString(com.mmxjandroid.txcameracts.R.string.start_face_privacy_note))
                .append(context.getString(com.mmxjandroid.txcameracts.R.string.start_privacy_policy))
                .setClickSpan(linkColor, true, v -> WebActivity.Companion.start(context, urls.getPrivacyPolicyUrl(context)))
                .append(" / ")
                .append(context.getString(com.mmxjandroid.txcameracts.R.string.start_user_agreement))
                .setClickSpan(linkColor, true, v -> WebActivity.Companion.start(context, urls.getUserAgreementUrl(context)))
                .create();
        label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Same as show. */
    public static void load(Context context, TextView label) {
        show(context, label);
    }
}
