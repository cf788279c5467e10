package app.base.core.data.config;

import app.config4.FlagConfig;

/** Settings of the gallery's cutout guide. */
public final class GuideSettings {
    /** How long the guide waits before it opens the guide page by itself, in milliseconds. */
    public static final long DELAY_MS = 5000L;

    private GuideSettings() {
    }

    /** The cutout editor may not be opened from the guide (store policy): only a tip is shown. */
    public static boolean isBlocked() {
        return FlagConfig.isBlockedByPolicy();
    }

    public static long getDelay() {
        return DELAY_MS;
    }
}
