package app.notification;

import app.feature.core.helper.api.SharePicture;

/** Starts a share request of a gallery picture. */
public final class GalleryLoader {
    private GalleryLoader() {
    }

    public static SharePicture create() {
        return new SharePicture();
    }

    private static final GalleryLoader INSTANCE = new GalleryLoader();

    public static GalleryLoader getInstance() {
        return INSTANCE;
    }

    /** The albums of the media store's images. */
    public java.util.List<app.gallery.guide.item.model.Album> getAlbumList() {
        return app.gallery.guide.item.common.MediaStoreHelper.loadAllAlbums(com.bramerel.edit.free.CameraApp.getGlobalContext());
    }
}
