package app.common.core.feature.device;

/**
 * Device facts found at start-up that later screens read, such as whether the display has a
 * notch (set by the splash once its views are attached).
 */
public final class Identity {
    public static final Identity INSTANCE = new Identity();

    private volatile boolean notch;

    private Identity() {
    }

    public final void setNotch(boolean notch) {
        this.notch = notch;
    }

    public final boolean isNotch() {
        return notch;
    }
}
