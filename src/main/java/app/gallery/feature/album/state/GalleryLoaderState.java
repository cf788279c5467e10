package app.gallery.feature.album.state;

/** Whether the gallery's shared loader is set up and ready; the album page marks it not ready when it goes. */
public final class GalleryLoaderState {
    public static final GalleryLoaderState instance = new GalleryLoaderState();

    public boolean initialized;
    public boolean ready;

    public final boolean isInitialized() {
        return initialized;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }
}
