package app.ads.camera.module.bridge;

/**
 * Page and click events in the positional form of {@link EventTrackerKt#logEventFull}; the mask
 * marks the arguments left at their defaults (null).
 */
public final class EventTracker {
    /** The tracker of the template events (the instance form of this class's events). */
    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    /** The parameters of the template event to be logged next. */
    public java.util.Map<String, String> params;

    public void track(java.util.Map<String, String> params) {
        this.params = params;
    }

    /** Logs the template event, with the parameters tracked for it (or its own). */
    public void logEvent(app.stats.studio.core.download.TemplateEvent.Tracker tracker) {
        java.util.Map<String, String> p = params != null ? params : tracker.getParams();
        params = null;
        EventTrackerKt.logEventFull("cutout_template", p.get("page"), p.get("template_id"), null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** The event with all seventeen of its arguments (the mask marks those left null). */
    public static void logEventFull(String name, String fromSource, String category, String type, String text,
                                    String url, String style, String animation, String id, String flag,
                                    String container, String packageName, Integer weight, String description,
                                    String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source);
    }

    /** The recommendation guide's event with all seventeen of its arguments, as logEventFull. */
    public static void logRecGuide$default(String name, String fromSource, String category, String type, String text,
                                           String url, String style, String animation, String id, String flag,
                                           String container, String packageName, Integer weight, String description,
                                           String label, String resultCode, String source, int mask, Object marker) {
        EventTrackerKt.logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, description, label, resultCode, source, mask, marker);
    }

    /** The recommendation guide's start event with its first ten fields. */
    public static void logRecGuideStart$default(String name, String fromSource, String category, String type, String text,
                                                String url, String style, String animation, String id, String flag,
                                                String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, mask, marker);
    }

    /** The event with its first thirteen arguments (the mask marks those left null). */
    public static void logEventDetailed(String name, String fromSource, String category, String type, String text,
                                        String url, String style, String animation, String id, String flag,
                                        String container, String packageName, Integer weight, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, weight, null, null, null, null);
    }

    /** The event with its first twelve arguments (the mask marks those left null). */
    public static void logEventDetailed(String name, String fromSource, String category, String type, String text,
                                        String url, String style, String animation, String id, String flag,
                                        String container, String packageName, int mask, Object marker) {
        logEvent(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName,
                mask, marker);
    }

    /** An operations placement's event with its first eleven arguments (the mask marks those left null). */
    public static void logOperation(String name, String fromSource, String category, String type, String text,
                                    String url, String style, String animation, String id, String flag,
                                    String container, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, mask, marker);
    }

    // The watermark filter's short forms (Kotlin's defaults): the fields not given are left null.
    public static void logEventDetailed(String name, String fromSource, String category) {
        logEventDetailed(name, fromSource, category, null, null, null, null, null, null);
    }

    public static void logEventDetailed(String name, String fromSource, String category, String type, String text,
                                        String url, String style, String animation, String id) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, null,
                null, null, null, null, null, null, null);
    }

    public static void logPositionFull(String name, String fromSource, String category, String type, String text,
                                       String url, String style, String animation, String id, String flag,
                                       String container) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }

    public static void logPageEvent(String name, String fromSource, String category, String type, String text,
                                    String url, String style, String animation, String id) {
        logEventDetailed(name, fromSource, category, type, text, url, style, animation, id);
    }

    /** A saved piece of content: its name, id, time, page, extra and count with the result. */
    public static void logDetailMinimal(String name, String contentName, String id, String time, String page,
                                        String extra, String count, String result) {
        EventTrackerKt.logEventFull(name, contentName, id, time, page, extra, count, result, null, null, null,
                null, null, null, null, null, null);
    }

    /** The tab chosen, by its title and type. */
    public void logNameAndType(app.ui.data.ScreenNode node) {
        if (node != null) {
            trackEvent("cutout_edit_tab", node.title, String.valueOf(node.type), null, null);
        }
    }

    public static void trackClick(String name, String fromSource, String category, String type) {
        trackEvent(name, fromSource, category, type, null);
    }

    public static void logEvent(String name, String fromSource, String category, String type, String text,
                                String url, String style, String animation, String id, String flag,
                                String container, String packageName, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, null, null, null, null);
    }

    public static void logClickEvent(String name, String fromSource, String category, String type, String text,
                                     String url, String style, String animation, String id, String flag,
                                     String container, String packageName, String description, int mask, Object marker) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, description, null, null, null);
    }

    /** A page or dialog was shown. */
    public static void trackScreen(String name) {
        EventTrackerKt.logEventWithSource(name, null);
    }

    public static void trackEvent(String name, String fromSource, String category, String type, String text) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    public static void trackEvent(String name, String fromSource, String category, String type, String text,
                                  String url, String style, String animation, String id, String flag,
                                  String container, String packageName, String description, String label,
                                  String resultCode, String source) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, packageName, null, description, label, resultCode, source);
    }

    /** A feed card was shown or clicked. */
    public static void trackCard(String name, String fromSource, String category, String type, String text,
                                 String url, String style, String animation, String id, String flag,
                                 String container) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag,
                container, null, null, null, null, null, null);
    }

    public static void trackBasic(String name, String a, String b, String c, String d, String e, String f,
                                  String g, String h, String i, String j) {
        send(name, a, b, c, d, e, f, g, h, i, j);
    }

    public static void trackFull(String name, String a, String b, String c, String d, String e, String f,
                                 String g, String h, String i, String j) {
        send(name, a, b, c, d, e, f, g, h, i, j);
    }

    public static void trackWithValue(String name, String a, String b, String c, String d, String e, String f,
                                      String g, String h, String i, String j, String k, String l, String m,
                                      long value) {
        send(name, a, b, c, d, e, f, g, h, i, j, k, l, m, value);
    }

    public static void trackSimple(String name, String a, String b, String c, String d, String e, String f,
                                   String g, String h, String i) {
        send(name, a, b, c, d, e, f, g, h, i);
    }

    public static void trackNamed(String name, String a, String b, String c, String d, String e, String f) {
        send(name, a, b, c, d, e, f);
    }

    public static void trackKeyValue(String name, String value) {
        send(name, value);
    }

    public static void trackCounted(String name, String a, String b, String c, String d, String e, long count,
                                    String f, String g) {
        send(name, a, b, c, d, e, count, f, g);
    }

    public static void trackLongPair(String name, String a, String b, String c, String d, String e, long value,
                                     String f, String g, long extraValue) {
        send(name, a, b, c, d, e, value, f, g, extraValue);
    }

    public static void trackDetailed(String name, String a, String b, String c, String d, String e, String f,
                                     String g, String h, String i, String j, String k, String l, String m,
                                     String n) {
        send(name, a, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }

    public static void trackShort(String name, String a, String b, String c, String d, String e, String f,
                                  String g) {
        send(name, a, b, c, d, e, f, g);
    }

    public static void trackMini(String name, String a, String b, String c, String d, String e) {
        send(name, a, b, c, d, e);
    }

    public static void trackScreen(String name, String a, String b, String c, String d, String e, String f,
                                   String g, String h) {
        send(name, a, b, c, d, e, f, g, h);
    }

    /** The values fill the event's fields in order after the name (numbers as text). */
    private static void send(String name, Object... values) {
        String[] f = new String[15];
        for (int i = 0; i < values.length && i < f.length; i++) {
            f[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        EventTrackerKt.logEventFull(name, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10],
                null, f[11], f[12], f[13], f[14]);
    }

    /** A click on a page: the template, the material, the click and where the page was opened from. */
    public static void logClick(String page, String templateName, String materialId, String click, String from) {
        EventTrackerKt.logEventFull(page, from, templateName, click, materialId, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }
}
