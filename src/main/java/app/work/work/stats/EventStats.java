package app.work.work.stats;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.apk.util.SampledEventReporter;
import app.cache.util.common.BundleSender;

/** The user-tag job's statistics and the tags it last received. */
public final class EventStats {
    public static final Tracker tracker = new Tracker();
    public static final Map<String, String> tags = new HashMap<>();

    private EventStats() {
    }

    /** Keeps the tags of a new tag version. */
    public static synchronized void cache(Map<String, String> headers) {
        tags.clear();
        tags.putAll(headers);
    }

    /** Reports an event; a gated one only where the configured sampling lets it through. */
    public static void report(int eventId, Bundle bundle, boolean gated) {
        SampledEventReporter.reportWithConfig(eventId, bundle, gated);
    }

    /** Sends the job's step events with the analytics once the user has agreed. */
    public static class Tracker {
        public static final int EVENT_ID = 84030069;

        public void track(Bundle bundle) {
            BundleSender.send(EVENT_ID, bundle);
        }
    }
}
