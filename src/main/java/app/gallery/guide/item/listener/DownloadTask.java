package app.gallery.guide.item.listener;

import app.gallery.guide.item.model.GalleryType;

/**
 * Told by the gallery loader ({@code app.ads.camera.module.media.notification.EventTracker}) on the
 * main thread each time a kind of the gallery's media has been read.
 */
public interface DownloadTask {
    void onType(GalleryType type);
}
