package sdk.ads.camera.module.storage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a banner's store link: a link with a scheme as it is, a bare package name on its store
 * page.
 */
public final class StoreLinkOpener {
    private StoreLinkOpener() {
    }

    public static void open(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        if (!link.contains("://")) {
            app.core.module.base.util.AppStoreLauncher.openAppStore(context, link);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
