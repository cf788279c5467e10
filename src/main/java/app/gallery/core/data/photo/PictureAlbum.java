package app.gallery.core.data.photo;

/** An album of the device's pictures (a bucket of the media store). */
public interface PictureAlbum {
}
