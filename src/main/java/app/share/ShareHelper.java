package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.mmxjandroid.txcameracts.R;

/**
 * Recommends the app to others through the system share sheet.
 */
public final class ShareHelper {
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    private ShareHelper() {
    }

    /** Returns false when no app can take the share. */
    public static boolean shareApp(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        String text = activity.getString(R.string.share_app_text, appName, STORE_URL + activity.getPackageName());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        send.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app_title)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
