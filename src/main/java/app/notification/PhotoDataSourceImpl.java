package app.notification;

import java.util.List;

import app.gallery.guide.item.model.Album;
import app.widget.size.cache.model.ImageInfo;
import app.base.common.data.model.GalleryPhoto;
import app.notification.DataSource2;
import app.base.common.data.source.PickerPhotoLoadListener;

/**
 * Thin adapter that forwards every DataSource2 call to the shared PickerGalleryRepository singleton.
 */
public final class PhotoDataSourceImpl implements DataSource2 {
    /**
     * Captured once at construction, so all instances share the same PickerGalleryRepository state.
     */
    public final PickerGalleryRepository dataManager = PickerGalleryRepository.getInstance();

    @Override
    public List<GalleryPhoto> getNewPhotos() {
        // Returned as PickerGalleryRepository supplies it. Callers see whatever list PickerGalleryRepository holds.
        List<GalleryPhoto> newPhotosList = dataManager.getNewPhotosList();
        return newPhotosList;
    }

    @Override
    public List<Album> getPickAlbums() {
        List<Album> photoPickAlbumItemList = dataManager.getPickAlbumList();
        return photoPickAlbumItemList;
    }

    @Override
    public void addListener(String source, PickerPhotoLoadListener loadListener) {
        // Listener registration is keyed by source, and PickerGalleryRepository decides how duplicate sources
        // are handled.
        dataManager.addListener(source, loadListener);
    }

    @Override
    public void updateImageInfo(ImageInfo imageInfo, long id) {
        dataManager.updateImageInfo(imageInfo, id);
    }

    @Override
    public void removeAlbum(String albumName) {
        dataManager.removeAlbum(albumName);
    }

    @Override
    public List<GalleryPhoto> getAlbumPictures() {
        List<GalleryPhoto> pictures = dataManager.getAlbumPictureList();
        return pictures;
    }
}
