package app.cache.util.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Holds analytics bundles produced before the user answered the privacy dialog. release()
 * (agreed) sends them all and lets later ones through at once; refuse() and cancel() drop them.
 */
public final class BundleSender {
    private static final List<Object[]> pending = new ArrayList<>();
    private static boolean released;

    private BundleSender() {
    }

    /** Sends the event now when consent was given, otherwise keeps it until release(). */
    public static void send(int eventId, Bundle bundle) {
        synchronized (pending) {
            if (!released) {
                pending.add(new Object[]{eventId, bundle});
                return;
            }
        }
        EventTrackerKt.sendEvent(eventId, bundle);
    }

    public static void release() {
        List<Object[]> toSend;
        synchronized (pending) {
            released = true;
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] event : toSend) {
            EventTrackerKt.sendEvent((Integer) event[0], (Bundle) event[1]);
        }
    }

    public static void refuse() {
        synchronized (pending) {
            pending.clear();
        }
    }

    public static void cancel() {
        refuse();
    }

    public static boolean isReleased() {
        synchronized (pending) {
            return released;
        }
    }
}
