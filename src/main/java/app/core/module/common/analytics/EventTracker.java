package app.core.module.common.analytics;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Analytics calls of the home screen (feed, newcomer dialog), in the form they are called
 * (optional arguments passed as null, then a mask of the left-out ones and a marker): each goes
 * to the app's event log.
 */
public final class EventTracker {
    private EventTracker() {
    }

    /** A named event with up to fourteen values. */
    public static void logNameValue(String name, String fromSource, String category, String type, String text,
                                    String url, String style, String animation, String id, String flag,
                                    String container, String packageName, String description, String label,
                                    String resultCode, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, description, label, resultCode, null);
    }

    /** A row seen at a position of a list. */
    public static void logPositionBasic(String name, String fromSource, String category, String fromPosition,
                                        String toPosition, String url, String type, String animation,
                                        String resultCode, String trigger, String action, String packageName,
                                        int mask, Object marker) {
        EventTrackerKt.logPositionDetail(name, fromSource, category, fromPosition, toPosition, url, type,
                animation, resultCode, trigger, action, packageName, null, null, null);
    }

    /** An event with up to ten values. */
    public static void logEventDetailed(String name, String fromSource, String category, String type, String text,
                                        String url, String style, String animation, String id, String flag,
                                        String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }

    /** A page or dialog shown, with up to ten values. */
    public static void logDetail(String name, String fromSource, String category, String type, String text,
                                 String url, String style, String animation, String id, String flag,
                                 String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }

    /** A click or outcome on a page or dialog, with up to sixteen values. */
    public static void logDetailExtended(String name, String fromSource, String category, String type, String text,
                                         String url, String style, String animation, String id, String flag,
                                         String container, String packageName, String weight, String description,
                                         String label, String resultCode, String source, int mask, Object marker) {
        Integer position = null;
        if (weight != null) {
            try {
                position = Integer.valueOf(weight);
            } catch (NumberFormatException ignored) {
                position = null;
            }
        }
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, position, description, label, resultCode, source);
    }
}
