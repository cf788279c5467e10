/*
 * Declares the callbacks an album list screen offers on top of OverlayHost: refreshing, retry and
 * back, showing albums, error, empty and loading states, and opening or deleting an album. An
 * implementer supplies only the abstract methods.
 */
package album.ui;

import java.util.List;

import app.gallery.guide.item.model.Album;

// 相册列表接口
public interface AlbumActions extends app.ui.loading.overlay.OverlayHost {

    void refresh();

    void clear();

    void onRetry();

    void onBack();

    void showAlbums(List<? extends Album> albums);

    void deleteAlbum(Album album);

    void showError();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void openAlbum(Album album);

    /** The album list presenter's generation: the picker's albums, the one shown, and its modes. */
    default void selectAlbum(Album album) {
        // Four defaults forward to an abstract method (selectAlbum, clearAlbumList, setAlbums,
        // notifyChanged); the rest do nothing unless overridden.
        openAlbum(album);
    }

    default void clearAlbumList() {
        clear();
    }

    default void clearSelection() {
    }

    default void resetState() {
    }

    default void setAlbums(List<? extends Album> albums) {
        showAlbums(albums);
    }

    default void setCurrentAlbum(Album album) {
    }

    default void notifyChanged() {
        refresh();
    }

    default void showSinglePick() {
    }

    default void showAlbumList() {
    }
}
