package app.ui.common.media.preview;

/**
 * Closed set of marker states. Each subclass has one shared INSTANCE, so a state can be compared
 * by identity or matched by type.
 */
public abstract class MarkerState {

    public MarkerState() {
    }

    public static final class InstanceHolder extends MarkerState {
        public static final InstanceHolder INSTANCE = new InstanceHolder();

        public InstanceHolder() {
            super();
        }
    }

    public static final class Notice extends MarkerState {
        public static final Notice INSTANCE = new Notice();

        public Notice() {
            super();
        }
    }

    public static final class BackgroundViewHolder extends MarkerState {
        public static final BackgroundViewHolder INSTANCE = new BackgroundViewHolder();

        public BackgroundViewHolder() {
            super();
        }
    }
}
