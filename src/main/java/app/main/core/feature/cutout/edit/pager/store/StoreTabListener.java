package app.main.core.feature.cutout.edit.pager.store;

import app.main.core.feature.display.resource.material.sticker.StickerTopic;
import app.widget.EditStoreView;

/** Hears the store view of the cutout edit's store page: a tab picked, a tab's data, a page shown (its pager's page). */
public interface StoreTabListener extends EditStoreView.TabChangedListener {
    void onTabSelected(int pos, String pageUrl);

    void onTabData(int tabIndex, int pos, String pageUrl, StickerTopic stickerTopic);

    void onPageChanged(int position);

    @Override
    default void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    default void onShuffleClick() {
    }
}
