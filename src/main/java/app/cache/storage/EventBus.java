package app.cache.storage;

import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus: a thin front on the default greenrobot EventBus. Pages implement one of the
 * marker interfaces, register, and receive Event or CutoutEvent posts in their @Subscribe
 * methods.
 */
public final class EventBus {
    private EventBus() {
    }

    /** Marker for a class that subscribes to the bus. */
    public interface Subscriber {
    }

    /** Marker for a class that subscribes to the bus. */
    public interface Listener {
    }

    /** Marker for a class that subscribes to the bus. */
    public interface Callback {
    }

    /** Marker for a class that subscribes to the bus. */
    public interface AppContext2 {
    }

    /**
     * A general app event: a type code and an optional payload.
     */
    public static class Event<T> {
        public final int type;
        public final T data;

        public Event(int type) {
            this(type, null);
        }

        public Event(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public final int getType() {
            return type;
        }

        public final T getData() {
            return data;
        }
    }

    /**
     * An event of the cutout and permission pages: a type code (1 permissions changed, 2 image
     * saved with its path, ...) and an optional payload.
     */
    public static class CutoutEvent<T> {
        public final int type;
        public final T data;

        public CutoutEvent(int type) {
            this(type, null);
        }

        public CutoutEvent(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public final int getType() {
            return type;
        }

        public final T getData() {
            return data;
        }
    }

    /**
     * Registers once; a class without @Subscribe methods is left unregistered.
     */
    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (subscriber == null || bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
