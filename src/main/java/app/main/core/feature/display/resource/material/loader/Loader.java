package app.main.core.feature.display.resource.material.loader;

import android.content.Context;

import app.download.engine.DownloadTask;
import app.main.core.feature.display.download.DownloadListener;
import app.main.core.feature.display.resource.material.sticker.StickerTopic;

/** Downloads a store topic's pack into the sticker folder (through the store's downloader). */
public final class Loader {
    public static final Loader instance = new Loader();

    private Loader() {
    }

    public int load(Context context, StickerTopic topic, String pageName, DownloadListener listener) {
        return new task.AssetDownloader(context).download(topic.url, topic.getId(), 900000, new task.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onFailure(DownloadTask task) {
                listener.onError(new app.net.task.TopicDownloadResult(task));
            }

            @Override
            public void onSuccess(DownloadTask task) {
                listener.onComplete(new app.net.task.TopicDownloadResult(task));
            }

            @Override
            public void onCancel(DownloadTask task) {
                listener.onCancel(new app.net.task.TopicDownloadResult(task));
            }
        });
    }
}
