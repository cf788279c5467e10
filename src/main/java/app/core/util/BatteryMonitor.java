package app.core.util;

import app.cache6.ConfigSource;

/** The process-wide holder of the remote settings source that the cache settings read. */
public final class BatteryMonitor {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    private volatile ConfigSource callback;

    private BatteryMonitor() {
    }

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    /** The source of the settings, or null while none is set: the settings then keep their defaults. */
    public ConfigSource getCallback() {
        return callback;
    }
}
