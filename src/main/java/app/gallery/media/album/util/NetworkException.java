package app.gallery.media.album.util;

/** The album bucket panel's mode; DEFAULT: a tap on the title opens or closes the bucket list. */
public class NetworkException {
    public static final class BackgroundViewHolder extends NetworkException {
        public static final BackgroundViewHolder DEFAULT = new BackgroundViewHolder();
    }
}
