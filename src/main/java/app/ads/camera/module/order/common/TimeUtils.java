package app.ads.camera.module.order.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats the times of a purchase record (ms since the epoch) for display. */
public final class TimeUtils {
    public static final Companion Companion = new Companion();

    private TimeUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The time as "yyyy-MM-dd HH:mm" in the device's zone. */
        public final String formatTime(long time) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
        }
    }
}
