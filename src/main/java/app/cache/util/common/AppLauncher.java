package app.cache.util.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.core.content.pm.ShortcutManagerCompat;

/** What the device's home screen offers. */
public final class AppLauncher {
    private AppLauncher() {
    }

    /** Whether the launcher accepts pinned shortcuts from this app. */
    public static boolean isShortcutEnabled(Context context) {
        try {
            return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether a home screen app is installed. */
    public static boolean isLauncherAvailable(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        return info != null && info.activityInfo != null;
    }
}
