package app.shared.core.support.event;

/** The app's event bus under the template page's names (see app.cache.storage.EventBus). */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public interface Subscriber extends app.cache.storage.EventBus.Subscriber {
    }

    /** An event the template page hears: its type (6: the templates changed) and data. */
    public static class CutoutEvent<T> extends app.cache.storage.EventBus.CutoutEvent<T> {
        public CutoutEvent(int type, T data) {
            super(type, data);
        }
    }

    public static void register(Object subscriber) {
        app.cache.storage.EventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        app.cache.storage.EventBus.unregister(subscriber);
    }
}
