package org.lorvaria.ssplib;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lorvaria.ssplib.download.DownloadNotification;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 管理Download Notification
 */
public final class NotificationHelper {

  public static final NotificationHelper INSTANCE = new NotificationHelper();
  public static final Map<Long, DownloadNotification> notifications = new LinkedHashMap<>();

  public final void startDownload(long downloadId, String filename, Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(filename, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(bitmap, StringDecryptor.decrypt(""));
    DownloadNotification notification = notifications.get(downloadId);
    if (notification == null) {
      notification = new DownloadNotification(downloadId);
      notifications.put(downloadId, notification);
    }
    notification.startDownload(filename, bitmap);
  }

  public final void updateRemoteViewProgress(long downloadId, int progress, String filename) {
    Intrinsics.checkNotNullParameter(filename, StringDecryptor.decrypt(""));
    DownloadNotification notification = notifications.get(downloadId);
    if (notification == null) {
      notification = new DownloadNotification(downloadId);
      notifications.put(downloadId, notification);
    }
    notification.updateRemoteViewProgress(progress, filename);
  }

  public final void dismissNotification(Long downloadId) {
    DownloadNotification notification = notifications.get(downloadId);
    if (notification != null) {
      notification.dismissNotification();
    }
  }
}
