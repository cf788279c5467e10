package app.cache.storage.util;

import app.cache.util.AppFacade;

/** The prefix of the stats preference files: the app's package name. */
public final class StatsPrefsPrefix {
    private StatsPrefsPrefix() {
    }

    public static String getPrefix() {
        return AppFacade.getContext().getPackageName() + "_";
    }
}
