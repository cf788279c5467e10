package ad.bidding.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

/**
 * Dispatches events to a listener
 */
@SuppressLint("LongLogTag") public class EventDispatcher {
    /**
     * Static and shared by all callers; only one listener can be set, and a new one replaces the
     * old.
     */
    public static Listener listener;

    static {
        // Result is not used.
        StringDecryptor.decrypt("KR9VPkMsD108DBUDVjs+FQtNPB4VA1om");
    }

    /**
     * Sets the listener to dispatch events to.
     *
     * @param listener listener for events.
     */
    public static void setListener(Listener listener) {
        EventDispatcher.listener = listener;
    }

    public static void dispatch(int eventType, Bundle bundle) {
        // Reading into a local keeps a concurrent setListener(null) from causing a null call
        // between check and use.
        Listener current = listener;
        if (current != null) {
            // With no listener set, events are silently dropped.
            current.onEvent(eventType, bundle);
        }
    }

    /**
     * Receives dispatched events.
     */
    public interface Listener {
        /**
         * Called for each dispatched event.
         *
         * @param eventType event type
         * @param bundle    event data
         */
         void onEvent(int eventType, Bundle bundle);
    }
}
