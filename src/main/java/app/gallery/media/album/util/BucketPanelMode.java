package app.gallery.media.album.util;

/** The album bucket panel's mode; DEFAULT: a tap on the title opens or closes the bucket list. */
public class BucketPanelMode {
    public static final class BackgroundViewHolder extends BucketPanelMode {
        public static final BackgroundViewHolder DEFAULT = new BackgroundViewHolder();
    }
}
