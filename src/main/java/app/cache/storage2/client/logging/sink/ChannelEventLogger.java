package app.cache.storage2.client.logging.sink;

import android.os.Bundle;

import app.cache.util.AppFacade;

/**
 * Writes events of one channel to the app's event log.
 */
public final class ChannelEventLogger {

    public final String name;

    public ChannelEventLogger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void log(int eventId, Bundle params) {
        AppFacade.logEvent(name, eventId, params == null ? new Bundle() : params);
    }

    /** The same as {@link #log}. */
    public void logEvent(int eventId, Bundle params) {
        log(eventId, params);
    }
}
