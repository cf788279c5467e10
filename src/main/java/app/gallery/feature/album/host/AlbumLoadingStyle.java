package app.gallery.feature.album.host;

/** The loading style of the gallery album page: the animation shown while photos load (0: none). */
public interface AlbumLoadingStyle {
    int getDelay();
}
