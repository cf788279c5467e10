package sync;

/**
 * Why the synchronizer loads its caches: an immediate flag refreshes every cache first, a forced
 * one loads the caches that only load when asked.
 */
public final class CutoutSticker {
    public static final CutoutSticker INIT = new CutoutSticker("INIT", false, false);
    public static final CutoutSticker MANUAL_CHECK_APP_UPDATE = new CutoutSticker("MANUAL_CHECK_APP_UPDATE", false, true);

    public final String name;
    public final boolean immediate;
    public final boolean force;

    public CutoutSticker(String name, boolean immediate, boolean force) {
        this.name = name;
        this.immediate = immediate;
        this.force = force;
    }

    @Override
    public String toString() {
        return name;
    }
}
