package app.ads.camera.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration of screens on the app's event bus.
 */
public final class EventBusRegistrar {
    private EventBusRegistrar() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
