package app.render.core.core.core.state;

/**
 * Process-wide render flags: the page that is in front sets the flags its rendering needs (16 is
 * the camera preview).
 */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    private volatile int flags;

    private FlagHolder() {
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
