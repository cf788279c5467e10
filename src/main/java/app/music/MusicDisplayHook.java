package app.music;

/**
 * Hook that fills in the display fields of a music rebuilt from a download record.
 */
public final class MusicDisplayHook {

    public interface MusicBinder {
        void bind(MusicInfo item, String title, String musicPath);
    }

    /** By default the record's title becomes the music title and its music path is kept. */
    public static MusicBinder musicCallback = (item, title, musicPath) -> {
        item.title = title;
        item.setNumericId(musicPath);
    };

    private MusicDisplayHook() {
    }
}
