package app.gallery.feature.album.model;

/** Told of taps and long presses on the album page's photos, with their positions. */
public interface PictureActionListener {
    void onPictureClick(int position, Picture picture);

    void onPictureLongClick(int position, Picture picture, boolean selected);
}
