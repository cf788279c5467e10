/*
 * Joins a package's stored update record with its installed PackageInfo into an InstallInfo. It
 * reports that InstallInfo to UpdateReceiver and returns it paired with the record. It returns
 * null when anything in the try block throws, such as PackageManager.NameNotFoundException for a
 * package that is not installed.
 */
package app.install.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import app.lifecycle.UpdateReceiver;
import app.cache.AppUpdateRecord;
import app.cache.UpdateRecordStore;

@SuppressLint({"LongLogTag"})
public class PackageLoader {
    @CheckResult
    @Nullable
    public static Pair<InstallInfo, AppUpdateRecord> load(Context context, String packageName) {
        // Fetched outside the try, so an exception from getTracker propagates rather than becoming
        // null.
        AppUpdateRecord tracker = UpdateRecordStore.getTracker(context, packageName);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionKey = UpdateRecordStore.versionKey(tracker);
            // Copies every record field, prefixed by its version key, together with the installed
            // PackageInfo.
            InstallInfo info = new InstallInfo(versionKey, packageName, tracker.versionCode, tracker.versionName, tracker.status, tracker.md5, tracker.url, tracker.category, tracker.sign, tracker.apkPath, tracker.updateInfo, tracker.libraries, tracker.permissions, tracker.title, tracker.desc, tracker.icon, tracker.developer, tracker.appName, tracker.sdkVersion, tracker.channel, tracker.timestamp, packageInfo);
            // The receiver is notified before the return; an exception thrown by onLoaded also
            // makes the result null.
            UpdateReceiver.getInstance().onLoaded(context, info);
            return new Pair<>(info, tracker);
        } catch (Exception e) {
            return null;
        }
    }
}
