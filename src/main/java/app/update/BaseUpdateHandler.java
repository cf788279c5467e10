package app.update;

import android.content.Context;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.concurrent.Callable;

import app.update2.UpdateConditions;
import app.apk.util.ApkUtils;
import app.cache.CachePrefs;
import app.cache.DownloadTaskManager;
import app.cache.AppUpdateRecord;
import app.cache.UpdateRecordStore;
import app.install.model.InstallInfo;
import app.cache.util.common.PackageInfoUtils;

/**
 * Base for update handlers: decides from the installed package and any cached apk whether a
 * download should start, and subclasses react in onReady.
 */
public abstract class BaseUpdateHandler {
    public long createTime;
    public final Context context;
    public String packageName;

    public BaseUpdateHandler(Context context, String packageName) {
        // Creation time in milliseconds since the epoch, returned by getCreateTime.
        this.createTime = System.currentTimeMillis();
        this.context = context;
        this.packageName = packageName;
    }

    public final boolean isInstallable(Context context, InstallInfo info) {
        // Infos that do not need checking pass straight through; the rest go to
        // UpdateConditions.check.
        return !info.isNeedCheck() || UpdateConditions.check(context, info);
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public final void recordInstall(Context context, InstallInfo info) {
        AppUpdateRecord record = UpdateRecordStore.get(context, info.packageName);
        // A versionCode of -1 means no stored record, so nothing is put into the cache prefs.
        if (record.versionCode != -1) {
            CachePrefs.CacheKey key = CachePrefs.keyOf(record);
            CachePrefs.getInstance(context).put(key);
        }
    }

    public final void install(InstallInfo info) {
        tryInstall(info);
    }

    /**
     * tryInstall runs off the main thread; onReady runs on the UI thread and only when tryInstall
     * returned true.
     */
    public final void installInBackground(final InstallInfo info) {
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return BaseUpdateHandler.this.tryInstall(info);
            }
        }).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                // getResult is null if tryInstall threw, so unboxing here throws inside the
                // continuation instead of calling onReady.
                if (task.getResult().booleanValue()) {
                    BaseUpdateHandler.this.onReady(info);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final boolean canInstall(InstallInfo info) {
        // Only rejects when both the url is empty and the conditions fail; a non-empty url skips
        // the condition check here.
        if (TextUtils.isEmpty(info.url) && !isInstallable(this.context, info)) {
            return false;
        }
        File apkFile;
        if (!PackageInfoUtils.isInstalled(this.context, info.packageName)) {
            // Not installed: only an older cached apk blocks the install
            apkFile = ApkUtils.getApkFile(this.context, info);
            // Equal versions are allowed: a cached apk of version 5 with info version 5 returns
            // true.
            return (apkFile == null || !apkFile.exists()) ? true : info.versionCode >= ApkUtils.getApkVersionCode(this.context, apkFile.getAbsolutePath());
        } else {
            int versionCode = info.versionCode;
            int installedVersionCode = PackageInfoUtils.getVersionCode(this.context, info.packageName);
            // Never offers a downgrade: info version 4 against installed 5 returns false.
            if (versionCode < installedVersionCode) {
                return false;
            }
            apkFile = ApkUtils.getApkFile(this.context, info);
            if (apkFile == null || !apkFile.exists()) {
                return true;
            }
            // The cached apk's version only counts when it matches the installed signature
            String installedSignature = ApkUtils.getApkSignatureHash(this.context, info.packageName);
            String fileSignature = ApkUtils.getArchiveSignatureHash(this.context, apkFile.getAbsolutePath());
            // A missing signature on either side, or a mismatch, makes the cached apk irrelevant
            // and allows the download.
            if (installedSignature == null || fileSignature == null || !installedSignature.equals(fileSignature)) {
                return true;
            }
            return versionCode >= ApkUtils.getApkVersionCode(this.context, apkFile.getAbsolutePath());
        }
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns false for installType -1 or a disabled info before any version checks.
     */
    public boolean tryInstall(InstallInfo info) {
        if (info.installType == -1) {
            return false;
        }
        if (!info.isEnabled()) {
            return false;
        }
        boolean ok = canInstall(info);
        if (ok) {
            DownloadTaskManager manager = DownloadTaskManager.getInstance(this.context);
            // Cancels any running download for the package first so only one task per package is
            // queued.
            manager.cancel(info.packageName);
            manager.download(info.packageName, info.versionCode, info.installType, getPackageName());
        } else {
            // When blocked, records the stored package version in the cache prefs instead of
            // downloading.
            recordInstall(this.context, info);
        }
        return ok;
    }

    public abstract void onReady(InstallInfo installInfo);
}
