package app.gallery.guide.item.app;

/**
 * The album screen as its selector sees it: the host page, the item it works on, and the call to
 * empty the album's selection.
 */
public interface OnAlbumListener {
    ImmersiveHost getHost();

    BaseItem getBaseItem();

    void clearAlbum();

    /** The gallery album page's requests to its picker page: the camera, an album's photos, loading. */
    default void openCamera() {
    }

    default void showAlbumData(java.util.ArrayList<? extends app.gallery.guide.item.model.AdView> data, int id, String name) {
    }

    default void stopLoading() {
    }

    default void reload() {
    }
}
