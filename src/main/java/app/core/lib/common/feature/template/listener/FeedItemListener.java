package app.core.lib.common.feature.template.listener;

import app.photo.edit.free.category.model.Item;

/** Told of taps on a template list's items: opened (or shared), or just clicked. */
public interface FeedItemListener {
    void onItemClick(Item item, boolean open);

    void onClickItem(Item item);

    /** The interface's default bodies. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A click needs nothing by default. */
        public static void onClickItem(FeedItemListener listener, Item item) {
        }
    }
}
