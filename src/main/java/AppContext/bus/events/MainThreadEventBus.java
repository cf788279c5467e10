package AppContext.bus.events;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A small event bus: subscribers are registered objects, and each posted event is handed on the
 * main thread to every subscriber's {@code onEventMainThread} method that takes the event's type.
 */
public final class MainThreadEventBus {
    private static final MainThreadEventBus INSTANCE = new MainThreadEventBus();

    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private MainThreadEventBus() {
    }

    public static MainThreadEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        add(subscriber);
    }

    public void add(Object subscriber) {
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            subscribers.remove(subscriber);
        }
    }

    public boolean contains(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        main.post(() -> {
            for (Object subscriber : subscribers) {
                for (Method m : subscriber.getClass().getMethods()) {
                    if (m.getName().equals("onEventMainThread") && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        });
    }
}
