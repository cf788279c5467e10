package app.camera.main.module.preview.model;

/**
 * One entry of a media strip (MediaAdapter): what it shows (its info), its bundled thumbnail and
 * whether it is the chosen one.
 */
public class MediaItem2 {
    /** What an entry shows: its title, where its picture comes from and its progress. */
    public static class Info {
        public String title;
        /** 0: a bundled picture (thumbResId), 1: an outside source (source). */
        public int type;
        public String source;
        public boolean hasProgress;
        public int progress;
    }

    public Info info = new Info();
    public int thumbResId;
    public boolean selected;
}
