package app.cache.util.common;

import android.content.Context;

/**
 * The last known location that the cloud requests may carry. The app has no location source here,
 * so none is known and the requests go without it.
 */
public final class LocationCache {
    private static LocationCache last;

    public final int signal;
    private final String state;
    private final String position;

    private LocationCache(int signal, String state, String position) {
        this.signal = signal;
        this.state = state;
        this.position = position;
    }

    /** The last known location, or null. */
    public static synchronized LocationCache getInstance(Context context) {
        return last;
    }

    public String stateJson() {
        return state;
    }

    public String toJson() {
        return position;
    }
}
