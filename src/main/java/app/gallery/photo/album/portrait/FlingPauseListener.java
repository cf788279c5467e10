package app.gallery.photo.album.portrait;

/** Told when the album grid's fling settles (resume) or starts (pause), to hold its ad work. */
public interface FlingPauseListener {
    void resume();

    void pause();
}
