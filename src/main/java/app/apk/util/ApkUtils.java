/*
 * Helpers that find a downloaded APK by its InstallInfo file name in the download directory, read
 * version and signature data from the archive through PackageManager, delete the file, and decide
 * whether a new download may start. getApkFile is the shared lookup used by deleteApkFile,
 * canDownloadApk and ApkDeleter.
 */
package app.apk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.File;

import app.cache.DownloadManager2;
import app.cache.DownloadTaskManager;
import app.cache.UpdateRecordStore;
import app.cache.ipc.PrefsAccess;
import core.cache.util.common.Configuration2;
import app.install.model.InstallInfo;
import app.lifecycle.UpdateReceiver;

/**
 * 操作apk相关文件的辅助类。
 */
public class ApkUtils {

  /**
   * 获取本地下载的apk文件。
   *
   * @param data 下载需要的数据
   * @return null表示没有
   */
  @Nullable
  public static File getApkFile(Context context, InstallInfo data) {
    return getApkFileByName(context, data.fileName);
  }

  public static int getApkVersionCode(Context context, String fileName) {
    PackageManager pm = context.getPackageManager();
    PackageInfo info = pm.getPackageArchiveInfo(fileName, 0);
    // A null PackageInfo means the archive could not be parsed, and -1 signals that to callers.
    if (info == null) {
      return -1;
    } else {
      return info.versionCode;
    }
  }

  public static String getApkSignatureHash(Context context, String path) {
    return Configuration2.getPackageSignatureHash(context, path);
  }

  public static String getArchiveSignatureHash(Context context, String path) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager()
          .getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
    } catch (Exception e) {

    }

    // Parse failures above are swallowed, so an unreadable archive yields null instead of an
    // exception.
    if (packageInfo != null) {
      return Configuration2.getSignatureHash(packageInfo.signatures);
    } else {
      return null;
    }
  }

  public static void deleteApkFile(Context context, InstallInfo installInfo) {
    File file = getApkFile(context, installInfo);
    if (file != null) {
      file.delete();
    }
  }

  public static File getApkFileByName(Context context, String fileName) {
    return DownloadTaskManager.getDownloadDir(context).getFile(fileName);
  }

  /**
   * 判断apk是否可以进行下载，下载中不进行下载
   */
  public static boolean canDownloadApk(Context context, InstallInfo installInfo) {
    DownloadManager2 downloadManager2 =
        UpdateReceiver.getInstance().getDownloadManagerBuilder().build();
    if (downloadManager2 != null) {
      // The download id stored under this file's record key defaults to -1, so a file with no
      // recorded download skips the in-progress check.
      long id = PrefsAccess.getLong(context,
          UpdateRecordStore.getKey(installInfo.fileName),
          "id", -1L);
      // 判断是否正在下载
      if (id >= 0 && downloadManager2.isDownloading(downloadManager2.queryDownloadStatus(context, id))) {
        return false;
      }
    }
    // With no active download, the download directory decides from the file name and the existing
    // local file.
    return DownloadTaskManager.getDownloadDir(context)
        .isDownloadable(installInfo.fileName, getApkFile(context, installInfo), false);
  }


}
