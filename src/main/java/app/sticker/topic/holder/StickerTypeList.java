package app.sticker.topic.holder;

import java.util.List;

import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.download.error.DownloadError;
import app.sticker.store.data.model.StoreSticker;

/**
 * The list of one sticker type (typeId) on the sticker page: it takes that type's topics and
 * contents, the downloads of its stickers, and its page being shown, refreshed or hidden
 * (StickerFragmentDispatcher forwards them by typeId).
 */
public interface StickerTypeList {
    void onDownloadFailed(String stickerId, DownloadError error);

    void onDownloadComplete(String stickerId, String filePath);

    void onDownloadProgress(String stickerId, int progress);

    void show();

    void refresh();

    void hide();

    void setTopics(List<StickerTopic> topics, boolean retry);

    void setWordics(List<? extends StoreSticker> contents, boolean tryToSetAll);

    /** The listeners the list calls back into its holders with; null drops them. */
    void setStickerListener(Object listener);

    void setTopicListener(Object listener);

    void setHolderListener(Object listener);
}
