package sdk.core.bridge.js;

import java.util.HashMap;
import java.util.Map;

import app.bridge.plugin.ActionCallback;

/**
 * Keeps, for each bridge action in progress, the callback of its last call, so that an answer
 * that comes later reaches the page that asked.
 */
public final class AppContext2 {
    public static final AppContext2 INSTANCE = new AppContext2();

    public final Map<String, ActionCallback> calls = new HashMap<>();

    public static AppContext2 getInstance() {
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
