package app.ui.common.media.preview;

/**
 * Closed set of marker states. Each subclass has one shared INSTANCE, so a state can be compared
 * by identity or matched by type.
 */
public abstract class NetworkException {

    public NetworkException() {
    }

    public static final class InstanceHolder extends NetworkException {
        public static final InstanceHolder INSTANCE = new InstanceHolder();

        public InstanceHolder() {
            super();
        }
    }

    public static final class Notice extends NetworkException {
        public static final Notice INSTANCE = new Notice();

        public Notice() {
            super();
        }
    }

    public static final class BackgroundViewHolder extends NetworkException {
        public static final BackgroundViewHolder INSTANCE = new BackgroundViewHolder();

        public BackgroundViewHolder() {
            super();
        }
    }
}
