package app.ads.camera.module.bridge;

/**
 * Short names for the event log: each call builds one event from its name and the given fields
 * (null fields are left out) and hands it to the tracker through EventTrackerKt.
 */
public final class Analytics {
    private Analytics() {
    }

    /** An event with a source and a category. */
    public static void logEvent(String name, String fromSource, String category) {
        EventTrackerKt.logEventMinimal(name, fromSource, category);
    }

    /** An event with a source, a category, a type and a text. */
    public static void logEvent(String name, String fromSource, String category, String type, String text) {
        EventTrackerKt.logEventWithText(name, fromSource, category, type, text);
    }

    /** A positioned event: source, category, from and to positions, url, type and animation. */
    public static void logEvent(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation) {
        EventTrackerKt.logPositionExtended(name, fromSource, category, fromPosition, toPosition, url, type, animation);
    }

    /** A positioned event with the time it took, under the name the guide logs it by. */
    public static void logEvent(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        logEventWithTiming(name, fromSource, category, fromPosition, toPosition, url, type, animation, duration, startTime);
    }

    public static void logPositionExtended(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation) {
        EventTrackerKt.logPositionExtended(name, fromSource, category, fromPosition, toPosition, url, type, animation);
    }

    /** A positioned event with a result code and a trigger as well. */
    public static void logEventDetail(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger) {
        EventTrackerKt.logEvent(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, trigger);
    }

    /** A positioned event that also carries how long the page or dialog took ({@code duration}, ms). */
    public static void logEventWithTiming(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        EventTrackerKt.logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type,
                animation, null, null, null, null, null, null, duration, 0, null);
    }

    public static void logPageShow(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        logEventWithTiming(name, fromSource, category, fromPosition, toPosition, url, type, animation, duration, startTime);
    }

    public static void logPageEvent(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        logEventWithTiming(name, fromSource, category, fromPosition, toPosition, url, type, animation, duration, startTime);
    }

    public static void trackDetail(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        logEventWithTiming(name, fromSource, category, fromPosition, toPosition, url, type, animation, duration, startTime);
    }

    public static void trackDialogShow(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, long duration, long startTime) {
        logEventWithTiming(name, fromSource, category, fromPosition, toPosition, url, type, animation, duration, startTime);
    }

    public static void logClick(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation) {
        logPositionExtended(name, fromSource, category, fromPosition, toPosition, url, type, animation);
    }

    public static void track(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation) {
        logPositionExtended(name, fromSource, category, fromPosition, toPosition, url, type, animation);
    }

    public static void trackButtonClick(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation) {
        logPositionExtended(name, fromSource, category, fromPosition, toPosition, url, type, animation);
    }

    /** A named event whose second and third fields are its type and source. */
    public static void logNameAndType(String name, String type, String source) {
        EventTrackerKt.logNameAndType(name, type, source);
    }

    public static void logShow(String name, String fromSource, String category) {
        logEvent(name, fromSource, category);
    }

    public static void trackBrief(String name, String fromSource, String category) {
        logEvent(name, fromSource, category);
    }

    public static void trackEvent(String name, String fromSource, String category) {
        logEvent(name, fromSource, category);
    }

    public static void log(String name, String fromSource, String category) {
        logEvent(name, fromSource, category);
    }

    /** The outcome of a request to a service: its name, the service and the result. */
    public static void logRequest(String name, String fromSource, String category) {
        logEvent(name, fromSource, category);
    }
}
