package status.util;

import android.content.Context;

import app.dmsv.status.StatusRegistry;
import app.ui.util.util.StateListener;

/**
 * Background read of the charging state for one listener: the listener is registered for later
 * changes and told the current state.
 */
public final class StatusRequestTask implements Runnable {
    private final StatusRegistry registry;
    private final StateListener listener;

    public StatusRequestTask(StatusRegistry registry, StateListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void run() {
        registry.addListener(listener);
        Context context = registry.context;
        if (context == null) {
            return;
        }
        boolean state = registry.readState(context);
        registry.currentState = state;
        registry.notifyListener(listener, state);
    }
}
