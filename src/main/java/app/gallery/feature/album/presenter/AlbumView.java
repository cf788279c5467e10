package app.gallery.feature.album.presenter;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.album.model.AlbumPagePhoto;
import app.ui.loading.overlay.OverlayHost;

/**
 * Screen contract of the gallery album page (this generation's album view): the photos to show,
 * and the picks, deletions and camera requests that its presenter {@link AlbumPagePresenter} reports.
 */
public interface AlbumView extends OverlayHost {
    void showDataListToView(List<? extends Object> data);

    void updateData(List<Object> data);

    void onReload();

    void onItemSelected(AlbumPagePhoto picture, int index);

    void onItemDeleted(AlbumPagePhoto picture, int index);

    void onTakePhotoSelected(AlbumPagePhoto picture, int position);

    void onSelectionChanged(ArrayList<AlbumPagePhoto> list, int index);

    void onShowPhotos(ArrayList<AlbumPagePhoto> data, int id);

    void onCropPath(String path);

    void onOpenCamera();

    boolean canTakePhoto();
}
