package app.ui.util.util;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.UiThread;

import app.dmsv.status.DecoratedChangeListener;
import app.dmsv.status.DeviceStatusChecker;
import app.dmsv.status.StatusRegistry;
import status.util.StatusRequestTask;
import tasks.cache.util.executor.TaskExecutor;

/**
 * Monitors USB state, network connectivity and time changes.
 */
public class SystemEventMonitor {

    public final static StatusRegistry registry = new StatusRegistry();

    /**
     * Begin to listen to the status of the system
     *
     * @param context {@link Context}
     */
    @UiThread
    public static void start(Context context) {
        // Does nothing when the registry reports monitoring disabled for this context.
        if (registry.isEnabled(context)) {
            DeviceStatusChecker checker = new DeviceStatusChecker(context, registry);
            // When callbacks are available, registers them and returns, so the broadcast receivers
            // below are never registered.
            if (checker.useCallbacks(checker.context)) {
                checker.registerCallbacks(checker.context);
                return;
            }
            Context checkerContext = checker.context;
            // Separate receivers for USB, connectivity and time changes, each registered with its
            // own filter.
            checker.usbReceiver = checker.new StatusReceiver((byte) 0);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.hardware.usb.action.USB_STATE");
            checkerContext.registerReceiver(checker.usbReceiver, filter);
            checker.networkReceiver = checker.new StatusReceiver((byte) 0);
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            checkerContext.registerReceiver(checker.networkReceiver, networkFilter);
            checker.timeReceiver = checker.new StatusReceiver((byte) 0);
            IntentFilter timeFilter = new IntentFilter();
            timeFilter.addAction("android.intent.action.TIME_SET");
            // Both manual time changes and date rollovers are treated as the same time event.
            timeFilter.addAction("android.intent.action.DATE_CHANGED");
            checkerContext.registerReceiver(checker.timeReceiver, timeFilter);
        }
    }

    /**
     * Passes a known state straight to the listener, otherwise queues a status request.
     *
     * @param listener {@link StateListener}
     */
    public static void stopListener(StateListener listener) {
        StatusRegistry statusRegistry = registry;
        Boolean state = statusRegistry.currentState;
        // Only a known true state is delivered at once; null or false falls through to an
        // asynchronous status request.
        if (state != null && state) {
            statusRegistry.notifyListener(listener, true);
            return;
        }
        TaskExecutor.getInstance().execute(new StatusRequestTask(statusRegistry, listener));
    }

    /**
     * Wraps the {@link StateListener} and passes it to {@link #stopListener(StateListener)}.
     *
     * @param listener {@link StateListener}
     */
    public static void stop(StateListener listener) {
        // The listener is wrapped before use, so the wrapper object, not the caller's listener, is
        // what the registry receives.
        stopListener(DecoratedChangeListener.wrap(listener));
    }
}
