package app.main.core.feature.display.listener;

import app.main.core.feature.display.resource.material.sticker.StickerTopic;

/** A store tab's asks: a page of a tab, a topic's download, a downloaded topic applied, a topic tapped. */
public interface StickerActionListener {
    void onSuccess(int tabIndex, int pos);

    void onLoadStart(int pos, String tabIndex, StickerTopic stickerTopic);

    void onResult(int tabIndex, String pageUrl, StickerTopic stickerTopic);

    void onApply(String topicId, String pageUrl);
}
