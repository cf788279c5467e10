/*
 * Installs the downloaded APK for an InstallInfo when its file exists, or shows the guide instead
 * when called from the guide path and GuideLauncher says it should be shown; returns true only
 * when installation was started.
 */
package app.apk.util;

import android.content.Context;

import java.io.File;

import app.install.model.InstallInfo;
import app.toast.ManualUpdateHelper;
import app.update3.GuideLauncher;
import core.cache.util.common.Configuration2;

/**
 * Apk文件的安装处理类
 */
public class ApkDeleter {

    /**
     * 如果apk存在则进行安装
     */
    public static boolean deleteApk(Context context, InstallInfo installInfo) {
        return handleApkFile(context, installInfo, true);
    }

    /**
     * Passing fromGuide as false skips the guide check, so installation always starts once the
     * file exists.
     */
    public static boolean handleApkFile(Context context, InstallInfo installInfo, boolean fromGuide) {
        File file = ApkUtils.getApkFile(context, installInfo);
        if (file == null || !file.exists()) {
            return false;
        }
        if (fromGuide && GuideLauncher.shouldShowGuide(context)) {
            GuideLauncher.showGuide(context, installInfo);
            return false;
        } else {
            Configuration2.installApk(context, file);
            ManualUpdateHelper
                    .checkInstall(context.getApplicationContext(), installInfo);
        }
        return true;
    }
}
