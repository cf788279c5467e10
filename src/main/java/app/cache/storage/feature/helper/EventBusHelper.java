/*
 * Routes listener registration and DownloadTask posting to the MainThreadEventBus instance,
 * fetched anew on each call; DownloadTask pairs an int code with optional typed data.
 */
package app.cache.storage.feature.helper;

import AppContext.bus.events.MainThreadEventBus;

/**
 * Static entry points onto the shared MainThreadEventBus instance; this class holds no state of its own.
 */
public class EventBusHelper {

    public static void register(AppContext2 cls) {
        MainThreadEventBus.getInstance().register(cls);
    }

    public static void registerIfAbsent(AppContext2 cls) {
        // Checks contains before calling add rather than register, so a listener already on the
        // bus is not added a second time.
        if (!MainThreadEventBus.getInstance().contains(cls)) {
            MainThreadEventBus.getInstance().add(cls);
        }
    }

    public static <T> void postResult(DownloadTask<T> event) {
        MainThreadEventBus.getInstance().post(event);
    }

    public interface AppContext2 {
    }

    public static class DownloadTask<T> {
        public final T data;
        public final int code;

        public int getCode() {
            return this.code;
        }

        public T getData() {
            return this.data;
        }

        /**
         * Leaves data null, for results that carry only a code.
         */
        public DownloadTask(int i) {
            this(i, null);
        }

        public DownloadTask(int i, T t) {
            this.code = i;
            this.data = t;
        }
    }
}
