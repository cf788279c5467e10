package app.core.face.resource.material.task;

import android.content.Context;

import app.core.face.resource.material.listener.util.DownloadTaskHolder;
import app.download.engine.DownloadTask;
import task.DownloadCallback;
import task.AssetDownloader;

/**
 * Downloads one material into the store folder of its type; the material download manager counts
 * it as under way from the call until it succeeds or fails.
 */
public final class MaterialDownloader {
    public final Context context;

    public MaterialDownloader(Context context) {
        this.context = context;
    }

    public int track(String url, String name, int type, DownloadCallback callback) {
        DownloadTaskHolder.Manager manager = DownloadTaskHolder.INSTANCE.getManager();
        manager.onStarted();
        return new AssetDownloader(context).download(url, name, type, new DownloadCallback() {
            @Override
            public void onStart(DownloadTask task) {
                callback.onStart(task);
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onFailure(DownloadTask task) {
                manager.onFinished();
                callback.onFailure(task);
            }

            @Override
            public void onSuccess(DownloadTask task) {
                manager.onFinished();
                callback.onSuccess(task);
            }
        });
    }
}
