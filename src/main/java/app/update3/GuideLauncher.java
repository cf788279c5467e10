package app.update3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.install.model.InstallInfo;

/**
 * The guide shown before a downloaded update is installed: while the app may not install
 * packages, it opens the system page where the user allows it.
 */
public final class GuideLauncher {
    private GuideLauncher() {
    }

    public static boolean shouldShowGuide(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls();
    }

    public static void showGuide(Context context, InstallInfo installInfo) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no settings page to open
        }
    }
}
