package app.dmsv.status;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.util.util.StateListener;

/**
 * Holds the device's charging state (plugged into USB, AC or wireless) as last read, and the
 * listeners waiting for it. Listeners are always called on the main thread.
 */
public final class StatusRegistry {
    /** Null until the state has been read once. */
    public volatile Boolean currentState;
    public volatile Context context;
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Monitoring needs a context that can receive broadcasts; it is kept for later reads. */
    public boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        this.context = context.getApplicationContext();
        return true;
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Reads the charging state from the sticky battery broadcast. */
    public boolean readState(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        return plugged != 0;
    }

    /** Reads the state again and tells every listener when it changed. */
    public void refresh(Context context) {
        boolean state = readState(context);
        Boolean old = currentState;
        currentState = state;
        if (old == null || old != state) {
            for (StateListener listener : listeners) {
                notifyListener(listener, state);
            }
        }
    }

    public void notifyListener(StateListener listener, boolean state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onStatusChanged(state);
        } else {
            mainHandler.post(() -> listener.onStatusChanged(state));
        }
    }
}
