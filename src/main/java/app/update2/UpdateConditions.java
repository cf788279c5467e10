package app.update2;

import android.content.Context;

import app.install.model.InstallInfo;
import app.cache.util.common.AppLauncher;
import app.cache.util.common.SimInfoHelper;

/**
 * Predicates that gate update prompts by installer, SIM and launcher state.
 */
public class UpdateConditions {
    public static boolean isNotPlayInstalled(Context context) {



        boolean hasSim = SimInfoHelper.hasSim(context);




        // True only when the app was not installed by the Play Store and a SIM is present; both
        // must hold.
        return !"com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName())) && hasSim;
    }

    /**
     * Whether a release that needs checking may go on without a download url: the app was not
     * installed from the Play Store (so it updates itself), or a forced update can be shown.
     */
    public static boolean check(Context context, InstallInfo installInfo) {
        return isNotPlayInstalled(context) || shouldShow(context, installInfo);
    }

    public static boolean shouldShow(Context context, InstallInfo installInfo) {
        // A null info counts as not forced, so nothing is shown.
        boolean isForce = installInfo != null && installInfo.isForce();
        boolean hasShortcutPermission = AppLauncher.isShortcutEnabled(context);
        boolean launcherAvailable = AppLauncher.isLauncherAvailable(context);
        // All three must hold: forced update, shortcut permission and an available launcher.
        return isForce && hasShortcutPermission && launcherAvailable;
    }

}
