package app.dmsv.status;

import app.ui.util.util.StateListener;

/**
 * Wraps a listener so that it hears only real changes: a state equal to the one it heard last
 * is not passed on again.
 */
public final class DecoratedChangeListener implements StateListener {
    private final StateListener delegate;
    private Boolean last;

    private DecoratedChangeListener(StateListener delegate) {
        this.delegate = delegate;
    }

    public static StateListener wrap(StateListener listener) {
        return listener instanceof DecoratedChangeListener ? listener : new DecoratedChangeListener(listener);
    }

    @Override
    public synchronized void onStatusChanged(boolean isCharging) {
        if (last != null && last == isCharging) {
            return;
        }
        last = isCharging;
        delegate.onStatusChanged(isCharging);
    }
}
