package app.gallery.guide.item.ui;

import app.gallery.guide.item.listener.GalleryDataListener;
import app.gallery.guide.item.model.GalleryType;

/**
 * The album list presenter as its page and the gallery loader drive it: set up from the picker's
 * configuration, a bucket picked, data asked for, the page shown, and the loader's data changed.
 */
public interface UiListener extends GalleryDataListener {
    void initWithConfigure();

    void changeBucket(int index);

    void onRequestData();

    void onPageShown();

    void onDataChange(GalleryType type);

    @Override
    default void onType(GalleryType type) {
        onDataChange(type);
    }
}
