package app.common.core.feature.device;

/**
 * Device facts found at start-up that later screens read, such as whether the display has a
 * notch (set by the splash once its views are attached).
 */
public final class NotchState {
    public static final NotchState INSTANCE = new NotchState();

    private volatile boolean notch;

    private NotchState() {
    }

    public final void setNotch(boolean notch) {
        this.notch = notch;
    }

    public final boolean isNotch() {
        return notch;
    }
}
