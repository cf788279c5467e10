package app.cache.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

/** Facts about installed packages. */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    @Nullable
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /** The installed version code of {@code packageName}; -1 when it is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /** When the package was last installed or updated, in milliseconds; 0 when unknown. */
    public static long getPackageTime(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0L : Math.max(info.firstInstallTime, info.lastUpdateTime);
    }

    /** The package that installed this app, or an empty string. */
    public static String getInstaller(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    /** When the package was first installed, in milliseconds; 0 when unknown. */
    public static long getFirstInstallTime(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0L : info.firstInstallTime;
    }

    /** When the package was last updated, in milliseconds; 0 when unknown. */
    public static long getLastUpdateTime(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0L : info.lastUpdateTime;
    }

    /** SHA-256 of the package's first signing certificate; null when it is not installed. */
    public static String getPackageSignatureHash(Context context, String packageName) {
        return core.cache.util.common.Configuration2.getPackageSignatureHash(context, packageName);
    }
}
