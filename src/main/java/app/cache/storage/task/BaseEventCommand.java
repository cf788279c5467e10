package app.cache.storage.task;

import android.os.Bundle;

import app.cache.storage.util.EventDispatcher;

/**
 * Base of the event commands: the event code (key), its priority (mode), whether its events go out
 * at once, and whether they may be kept offline. track hands one event to the dispatcher.
 */
public abstract class BaseEventCommand {
    public final String key;
    public int mode;
    public final boolean immediateSend;
    public final boolean offline;

    public BaseEventCommand(String key, int priority, boolean immediateSend, boolean offline) {
        this.key = key;
        this.mode = priority;
        this.immediateSend = immediateSend;
        this.offline = offline;
    }

    /** Sends one event of type {@code mask}; {@code maxAge} is how long it may wait to be sent. */
    public void track(int mask, Bundle options, int maxAge, String category, String action) {
        EventDispatcher.dispatch(key, mode, mask, category, action, options, System.currentTimeMillis(),
                immediateSend, offline, maxAge);
    }
}
