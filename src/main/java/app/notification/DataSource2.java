package app.notification;

import java.util.List;

import app.base.common.data.model.GalleryPhoto;
import app.base.common.data.source.PickerPhotoLoadListener;
import app.gallery.guide.item.model.Album;
import app.widget.size.cache.model.ImageInfo;

/**
 * The gallery data of the photo picker: its albums, all its photos and the photos added since the
 * picker was last opened.
 */
public interface DataSource2 {

    /** Photos added to the gallery since the picker last looked, newest first. */
    List<GalleryPhoto> getNewPhotos();

    /** The albums (media store buckets) that hold photos, the largest first. */
    List<Album> getPickAlbums();

    /**
     * Registers the listener of source (one listener per source; a new one replaces the old) and
     * starts a load of the gallery; the listener is told when it is done.
     */
    void addListener(String source, PickerPhotoLoadListener loadListener);

    /** Keeps what the app knows about the photo with the media store id. */
    void updateImageInfo(ImageInfo imageInfo, long id);

    /** Drops the album from the list shown. */
    void removeAlbum(String albumName);

    /** Every photo of the gallery, newest first. */
    List<GalleryPhoto> getAlbumPictures();
}
