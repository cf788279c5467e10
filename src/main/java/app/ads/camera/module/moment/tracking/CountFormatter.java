package app.ads.camera.module.moment.tracking;

import java.util.Locale;

/** Counts as a list shows them: as they are below ten thousand, else in ten thousands ("1.2w"). */
public final class CountFormatter {
    public static final Companion Companion = new Companion();

    private CountFormatter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final String format(long count) {
            if (count < 10000L) {
                return String.valueOf(count);
            }
            return String.format(Locale.US, "%.1fw", count / 10000.0);
        }
    }
}
