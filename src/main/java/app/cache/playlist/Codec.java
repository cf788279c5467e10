package app.cache.playlist;

/** The saved progress of a playlist download: the index of the next item to fetch. */
public class Codec {
    public final int index;

    public Codec(int index) {
        this.index = index;
    }
}
