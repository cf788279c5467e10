package album.ui;

import java.util.List;

import app.gallery.guide.item.model.Album;

// 相册列表接口
public interface AlbumActions extends app.ui.loading.overlay.OverlayHost {

    void refresh();

    void clear();

    void onRetry();

    void onBack();

    /**
     * Accepts any list of Album subtypes; an empty list is passed as shown.
     */
    void showAlbums(List<? extends Album> albums);

    void deleteAlbum(Album album);

    void showError();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void openAlbum(Album album);
}
