package app.update.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.install.model.InstallInfo;

/** The way to a release when no store opens it: its download page, opened in a browser. */
public class InstallController {
    public final InstallInfo installInfo;
    public final boolean fromGuide;
    public final String url;

    public InstallController(InstallInfo installInfo, boolean fromGuide, String url) {
        this.installInfo = installInfo;
        this.fromGuide = fromGuide;
        this.url = url;
    }

    public boolean launch(Context context) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
