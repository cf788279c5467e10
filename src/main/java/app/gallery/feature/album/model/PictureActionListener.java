package app.gallery.feature.album.model;

/** Told of taps and long presses on the album page's photos, with their positions. */
public interface PictureActionListener {
    void onPictureClick(int position, AlbumPagePhoto picture);

    void onPictureLongClick(int position, AlbumPagePhoto picture, boolean selected);
}
