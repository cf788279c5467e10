package app.photo.core.ui.event;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus for the photo pages (the default EventBus). */
public final class AppEventBus {
    private AppEventBus() {
    }

    /** A subscriber of the bus. */
    public interface AppContext2 {
    }

    /** An event of the cutout flow, by code (6: the reward the page waited for is done). */
    public static class CutoutEvent {
        public final int code;

        public CutoutEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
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
