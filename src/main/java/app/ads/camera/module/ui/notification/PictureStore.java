package app.ads.camera.module.ui.notification;

import com.bramerel.edit.free.CameraApp;

import app.gallery.camera.item.model.MediaStorePicture;
import app.gallery.guide.item.common.MediaStoreHelper;
import app.gallery.guide.item.model.AdView;

/**
 * Looks pictures up in the device's media store.
 */
public final class PictureStore {
    private static final PictureStore INSTANCE = new PictureStore();

    public static PictureStore getInstance() {
        return INSTANCE;
    }

    /** The picture stored at exactly this path, or null when the media store holds none. */
    public MediaStorePicture findPicture(String path) {
        AdView item = MediaStoreHelper.loadImageByPath(CameraApp.getGlobalContext(), path);
        return item == null ? null : new MediaStorePicture(CameraApp.getGlobalContext(), item);
    }
}
