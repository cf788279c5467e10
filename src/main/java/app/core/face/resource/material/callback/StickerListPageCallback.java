package app.core.face.resource.material.callback;

import java.util.List;

import app.core.face.resource.material.sticker.download.bean.StickerInfo;
import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.download.error.DownloadError;

/** Hears a sticker list page: its topics and stickers loaded, and each sticker's download. */
public interface StickerListPageCallback {
    void onStart();

    void onProgress(String stickerId, int progress);

    void onPause();

    void onCancel();

    void onLoad(List<? extends StickerInfo> stickers, boolean fromCache);

    void onTopics(List<StickerTopic> topics, boolean refresh, boolean fromCache);

    void onComplete(String stickerId, String filePath);

    void onError(String stickerId, DownloadError error);
}
