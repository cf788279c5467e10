package app.feature.common.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.widget.WebViewActivity;

/**
 * Opens a policy or agreement page in the app's web page, without the page scripting extras.
 */
public final class PolicyLauncher {

    private PolicyLauncher() {
    }

    /** Returns false when there is nothing to open. */
    public static boolean open(Activity activity, String title, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_title", title == null ? "" : title);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_tag", false);
        intent.putExtra("usIAPPlugin", false);
        intent.putExtra("display_title_bar", true);
        activity.startActivity(intent);
        return true;
    }
}
