/*
 * Decodes an image file on a background executor and delivers the bitmap, or null, to a callback
 * on the UI thread. Each loadBitmap bounds the decoded size by maxSize or by the screen size.
 * initMaxSize sets maxSize from the device's total memory. The two load methods only forward to
 * the matching loadBitmap.
 */
package app.editor.layers.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import bolts.Task;

import com.bramerel.edit.free.CameraApp;

import app.media.core.core.core.util.ExifBitmapDecoder;
import app.media.DensityUtil;

/** 加载图片 */
public class BitmapLoader {
  public interface BitmapCallback {
    void onLoaded(Bitmap bitmap);
  }

  /**
   * Stays 1080 until initMaxSize runs; used for both width and height bounds.
   */
  public static int maxSize = 1080;

  /** 按设备内存设置最大解码尺寸 */
  public static void initMaxSize() {
    ActivityManager manager =
        (ActivityManager)
            CameraApp.getGlobalContext().getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    manager.getMemoryInfo(info);

    // totalMem is in bytes, so dividing three times by 1024 gives GiB. Example: 3 GiB gives 3.0,
    // which falls between 2.4 and 3.2, so maxSize becomes 720. 2 GiB gives 640.
    float physicalMemory = (float) info.totalMem / 1024 / 1024 / 1024;

    if (physicalMemory > 3.2) {
      maxSize = 1080;
    } else if (physicalMemory > 2.4) {
      maxSize = 720;
    } else {
      maxSize = 640;
    }
  }

  /** 在 UI 线程回调 */
  /** loadBitmap under the doodle cutout page's name. */
  public static void load(String path, BitmapCallback callback) {
    loadBitmap(path, callback);
  }

  /**
   * maxSize is read when the background task runs, not when this method is called.
   */
  public static void loadBitmap(String path, BitmapCallback callback) {
    Task.call(
            () -> {
              Bitmap bitmap;
              try {
                bitmap =
                    ExifBitmapDecoder.decodeBitmap(
                        CameraApp.getGlobalContext(), path, maxSize, maxSize);
              } catch (Exception ignored) {
                bitmap = null;
              }
              return bitmap;
            },
            Task.BACKGROUND_EXECUTOR)
        .continueWith(
            task -> {
              Bitmap bitmap = task.getResult();
              // Both branches call onLoaded, so the callback fires once, with the bitmap or with
              // null.
              if (bitmap != null) {
                callback.onLoaded(bitmap);
                return null;
              }
              callback.onLoaded(null);
              return null;
            },
            Task.UI_THREAD_EXECUTOR);
  }

  /** 在 UI 线程回调 */
  public static void loadBitmap(Context context, String thumb, BitmapCallback callback) {
    Task.call(
            () -> {
              Bitmap bitmap;
              try {
                // The screen size comes from the caller's context, while decoding uses the global
                // application context.
                Point screenSize = DensityUtil.getScreenSize(context);
                bitmap =
                    ExifBitmapDecoder.decodeBitmap(
                        CameraApp.getGlobalContext(), thumb, screenSize.x, screenSize.y);
              } catch (Exception ignored) {
                bitmap = null;
              }
              return bitmap;
            },
            Task.BACKGROUND_EXECUTOR)
        .continueWith(
            task -> {
              Bitmap bitmap = task.getResult();
              if (bitmap != null) {
                callback.onLoaded(bitmap);
                return null;
              }
              callback.onLoaded(null);
              return null;
            },
            Task.UI_THREAD_EXECUTOR);
  }

  /** loadBitmap under the name the studio's background cutout calls it by. */
  public static void load(Context context, String path, BitmapCallback callback) {
    loadBitmap(context, path, callback);
  }
}
