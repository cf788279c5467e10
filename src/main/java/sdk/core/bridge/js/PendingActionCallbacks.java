package sdk.core.bridge.js;

import java.util.HashMap;
import java.util.Map;

import app.bridge.plugin.ActionCallback;

/**
 * Keeps, for each bridge action in progress, the callback of its last call, so that an answer
 * that comes later reaches the page that asked.
 */
public final class PendingActionCallbacks {
    public static final PendingActionCallbacks INSTANCE = new PendingActionCallbacks();

    public final Map<String, ActionCallback> calls = new HashMap<>();

    public static PendingActionCallbacks getInstance() {
        return INSTANCE;
    }

    public synchronized void trackCall(String action, ActionCallback callback) {
        calls.put(action, callback);
    }

    /** The callback of the action's call in progress, which is then no longer kept. */
    public synchronized ActionCallback takeCall(String action) {
        return calls.remove(action);
    }
}
