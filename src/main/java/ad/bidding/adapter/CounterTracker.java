/*
 * Counts repeated occurrences of a key per event name in a shared static map and reports them as
 * product events. count() creates each event name's inner map on first use, records the first
 * sighting of a key without sending anything, and on each later sighting increments the counter
 * and sends an event carrying the new total. A null or empty key is not counted and sends a
 * differently typed event instead. isEnabled() gates sending, and each event carries the caller's
 * stack trace from getStackTrace().
 */
package ad.bidding.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.tracking.event.ProductEventBuilder;
import app.ads.core.util.ArrayUtils;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CounterTracker {
    public static final String EVENT_NAME = StringDecryptor.decrypt("KR9VPj4EGUo8Ag8jXRwDEhpcNhkOGA==");
    /**
     * Keyed by event name, then by primary key; the outer map is concurrent, while each inner map
     * is a HashMap created in count().
     */
    public static final Map<String, Map<String, AtomicInteger>> counters = Maps.newConcurrentMap();

    public static void count(@Nullable final String secondaryKey, @Nullable final String primaryKey, @NonNull final String eventName) {
        Map<String, AtomicInteger> countersForEvent = counters.get(eventName);
        if (countersForEvent == null) {
            countersForEvent = Maps.newHashMap();
            counters.put(eventName, countersForEvent);
        }
        // Null or empty keys are never counted: with reporting on they produce one event without a
        // count, otherwise nothing.
        if (Strings.isNullOrEmpty(primaryKey)) {
            if (isEnabled()) {
                ProductEventBuilder eventBuilder = new ProductEventBuilder();
                eventBuilder.setName(EVENT_NAME);
                eventBuilder.setType(StringDecryptor.decrypt("Lx9VOSITL1QlGRg="));
                eventBuilder.setLabel(secondaryKey);
                eventBuilder.setCategory(eventName);
                eventBuilder.setStackTrace(getStackTrace().or(""));
                eventBuilder.build().send();
                return;
            }
            return;
        }
        AtomicInteger count = countersForEvent.get(primaryKey);
        // The first sighting stores 1 and sends nothing, so events start at the second call: a key
        // seen three times reports counts 2 and 3.
        if (count == null) {
            countersForEvent.put(primaryKey, new AtomicInteger(1));
            return;
        }
        int updatedCount = count.incrementAndGet();
        if (isEnabled()) {
            ProductEventBuilder eventBuilder2 = new ProductEventBuilder();
            eventBuilder2.setName(EVENT_NAME);
            eventBuilder2.setType(StringDecryptor.decrypt("JR9JOQQCC00w"));
            eventBuilder2.setLabel(secondaryKey);
            eventBuilder2.setCategory(eventName);
            eventBuilder2.setCount(updatedCount);
            eventBuilder2.setStackTrace(getStackTrace().or(""));
            eventBuilder2.build().send();
        }
    }

    @NonNull
    public static Optional<String> getStackTrace() {
        // When called from count(), the array includes this method's frames and count()'s, so the
        // sent trace shows the path into the tracker.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (ArrayUtils.isEmpty(stackTraceElements)) {
            return Optional.absent();
        }
        return Optional.of(Arrays.toString(stackTraceElements));
    }

    public static boolean isEnabled() {
        String value = AppFacade.getAssetProperty(StringDecryptor.decrypt("KR9VPj4EGUo8Ag8jXRwDEhpcNhkOGBclHw4a"), StringDecryptor.decrypt("BARYNwEE"), Boolean.TRUE.toString());
        // parseBoolean is true only for "true" in any letter case; any other returned text,
        // including null, turns reporting off.
        return Boolean.parseBoolean(value);
    }
}
