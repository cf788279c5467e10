package app.core.face.resource.material.listener.EventTracker.EventTracker;

import android.content.Context;

import java.util.concurrent.Callable;

import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;
import app.core.face.resource.material.listener.EventTracker.AppContext2.MaterialBean;
import app.core.face.resource.material.listener.util.DownloadTaskHolder;
import app.core.face.resource.material.listener.util.EventTracker;
import app.core.face.resource.material.listener.util.LocalMaterialSaver;
import task.DownloadCallback;
import app.core.face.resource.material.task.MaterialDownloader;
import app.download.engine.DownloadTask;

import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class MaterialBeanDownloader {

  public static final MaterialBeanDownloader INSTANCE = new MaterialBeanDownloader();

  public final void download(Context context, MaterialBean materialBean, String fromSource,
      DownloadCallback callback) {
    // Only one download runs at a time; a request made while the manager is busy is dropped
    // without calling the callback.
    if (DownloadTaskHolder.INSTANCE.getManager().isDownloading(context)) {
      return;
    }

    doDownload(context, materialBean, callback, fromSource);
  }

  public final void doDownload(Context context, MaterialBean bean, DownloadCallback callback,
      String fromSource) {
    MaterialDownloader appContext2 = new MaterialDownloader(context);
    appContext2.track(bean.getId(), bean.getName(), bean.getType(), new DownloadCallback() {
      // Set in onStart, so the reported duration assumes onStart arrives before onSuccess or
      // onFailure; otherwise it is measured from zero.
      public long startTime;

        @Override
      public void onProgress(int progress) {
        callback.onProgress(progress);
      }

        @Override
      public void onSuccess(DownloadTask task) {
        final Ref.ObjectRef<String> filePath = new Ref.ObjectRef<>();
        filePath.element = task.getTargetFilePath();

        // Saving runs off the calling thread, so the caller's onSuccess may run before the file is
        // stored.
        Task.callInBackground(new Callable<Unit>() {
          public Unit call() {
            return downloadMaterial(context, filePath, bean);
          }
        });

        // Called as soon as the save is scheduled, without waiting for it to finish.
        callback.onSuccess(task);

        // Status and cutout-foreground layers are reported with their own type codes.
        int type = bean.getType();
        if (bean.getLayer() == MaterialStickerKind.STATUS) {
          type = 9007;
        } else if (bean.getLayer() == MaterialStickerKind.CUTOUT_FOREGROUND) {
          type = 8020;
        }

        // Duration in milliseconds since onStart, with "200" marking success.
        EventTracker.INSTANCE
            .track(context, type, bean.getName(), System.currentTimeMillis() - startTime, "200",
                fromSource, String.valueOf(bean.getDuration()));
      }

        @Override
      public void onFailure(DownloadTask task) {
        callback.onFailure(task);

        int type = bean.getType();
        if (bean.getLayer() == MaterialStickerKind.STATUS) {
          type = 9007;
        } else if (bean.getLayer() == MaterialStickerKind.CUTOUT_FOREGROUND) {
          type = 8020;
        }

        // Same event as on success, marked "err" instead of "200".
        EventTracker.INSTANCE
            .track(context, type, bean.getName(), System.currentTimeMillis() - startTime, "err",
                fromSource, String.valueOf(bean.getDuration()));
      }

        @Override
      public void onStart(DownloadTask task) {
        callback.onStart(task);
        startTime = System.currentTimeMillis();
      }
    });
  }

  // Stores the downloaded material file; runs on a background task.
  private static Unit downloadMaterial(Context context,
      Ref.ObjectRef<String> filePath,
      MaterialBean materialBean
  ) {
    LocalMaterialSaver toastUtil = LocalMaterialSaver.INSTANCE;
    // Read through the holder filled in onSuccess, which captures the task's target path at that
    // moment.
    String path = filePath.element;
    toastUtil.saveToFile(context, path, materialBean);
    return Unit.INSTANCE;
  }


}
