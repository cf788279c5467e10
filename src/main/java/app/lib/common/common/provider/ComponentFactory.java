package app.lib.common.common.provider;

import app.lib.common.common.cards.CardItem;
import app.lib.common.common.core.CardListLoadCallback;
import app.lib.common.common.core.LayoutResolver;
import app.lib.common.common.media.DownloadTask;

/**
 * What a module hands the card library: its layouts, image loader and callbacks; a getter may give
 * null where the module has none.
 */
public interface ComponentFactory {
    LayoutResolver getPicture();

    DownloadTask getDownloadTask();

    PictureSlot getPictureSlot();

    RemoteImageLoader getLayer();

    CutoutComponent getCutoutSticker();

    StyleConfig getStyle();

    CardLibraryContext getAppContext();

    AppContextModel getAppContextModel();

    CardRequestCallback getApiCallback();

    CardListLoadCallback<CardItem> getItemCallback();
}
