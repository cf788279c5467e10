package app.cache5;

public enum CachedLoader {
    USER_TAGS_UPDATED(true, true),
    MANUAL_CHECK_APP_UPDATE(true,false),
    MANUAL_SYNC(true, 2),
    INIT(false, 3),
    TRY_TICK(false, 3),
    PERIODIC_TICK(false, 3),
    NETWORK_CHANGED(false, 3),
    APP_FOREGROUND(false, 3),
    MSG_TIMER(true, true),
    APP_BACKGROUND(false, 3);

    public final boolean init;
    public final boolean scanAppInstalled;

    /**
     * init and scanAppInstalled are fixed per constant and read directly from the public fields.
     */
    private CachedLoader(boolean init, boolean scanAppInstalled) {
        this.init = init;
        this.scanAppInstalled = scanAppInstalled;
    }

    // Bit 0 of the mask replaces the first flag with its default, false; the second flag is always false.
    private CachedLoader(boolean init, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? false : init, false);
    }
}
