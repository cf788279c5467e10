package app.gallery.guide.item.listener;

import app.gallery.guide.item.model.GalleryType;
import app.gallery.guide.item.model.DatedGalleryPhoto;

/**
 * Told by the gallery loader ({@code app.ads.camera.module.media.notification.GalleryMediaRepository}) on the
 * main thread each time a kind of the gallery's media has been read. The album media presenter's
 * generation hears it as dataChange, and its page's calls come through the same contract.
 */
public interface GalleryDataListener {
    default void onType(GalleryType type) {
        dataChange(type);
    }

    default void dataChange(GalleryType type) {
    }

    default void onItemClick(int position) {
    }

    default void onItemRemoved(int position) {
    }

    default void onResumeFragment(long id) {
    }

    default void onPauseFragment() {
    }

    default void loadDataList(long id) {
    }

    default void replacePicture(int position, DatedGalleryPhoto picture) {
    }

    default void addPicture(int position, DatedGalleryPhoto picture, boolean isCamera) {
    }

    default void setPendingPath(String path) {
    }
}
