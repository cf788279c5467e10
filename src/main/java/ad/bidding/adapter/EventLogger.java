/*
 * Builds and sends timed product events under a fixed event name when the asset property read by
 * isEnabled() allows it. Both log overloads lead into logDetailed, passing null for the stack
 * trace and count they do not take. logDetailed maps label to the event type, category to the
 * label and action to the category.
 */
package ad.bidding.adapter;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.tracking.event.ProductEventBuilder;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

public final class EventLogger {
    public static final String EVENT_NAME = StringDecryptor.decrypt("KR9VPicABFIcAxIaXDYZDhg=");

    public static void log(@NonNull final String category, @NonNull final String action,
            @NonNull final Long price, @NonNull final String label, @Nullable final String message) {
        log(category, action, price, label, message, null);
    }

    @SuppressLint("RestrictedApi")
    public static void logDetailed(@NonNull final String category, @NonNull final String action,
            @NonNull final Long price, @NonNull final String label,
            @Nullable final String message, @Nullable final String stacktrace, @Nullable final Integer count) {
        // Nothing is built while disabled, so every overload does nothing then.
        if (isEnabled()) {
            final ProductEventBuilder eventBuilder = new ProductEventBuilder();
            eventBuilder.setName(EVENT_NAME);
            eventBuilder.setType(label);
            // price is a start time from SystemClock.elapsedRealtime(), so this sends the elapsed
            // milliseconds: started at 10000 and sent at 10350 gives 350. The int cast keeps only
            // the low 32 bits, so gaps above about 24.8 days wrap around.
            eventBuilder.setPrice((int) (SystemClock.elapsedRealtime() - price));
            eventBuilder.setLabel(category);
            eventBuilder.setMessage(message);
            eventBuilder.setCategory(action);
            eventBuilder.setStackTrace(stacktrace);
            eventBuilder.setCount(count);
            eventBuilder.build().send();
        }
    }

    public static void log(@NonNull final String category, @NonNull final String action,
            @NonNull final Long price, @NonNull final String label,
            @Nullable final String message, @Nullable final String stacktrace) {
        EventLogger.logDetailed(category, action, price, label, message, stacktrace, null);
    }

    public static boolean isEnabled() {
        final String value = AppFacade.getAssetProperty(
                StringDecryptor.decrypt("KR9VPicABFIcAxIaXDYZDhgXJR8OGg=="),
                StringDecryptor.decrypt("BARYNwEE"), Boolean.TRUE.toString());
        return Boolean.parseBoolean(value);
    }
}
