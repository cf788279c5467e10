package app.ads.camera.module.bridge;

import java.util.HashMap;

public class EventLogHelper {

    static {
        new HashMap<>();
    }

    /**
     * The detail goes into the third slot and the label into the last, so the field order differs
     * from the parameter order.
     */
    public static void logCountEvent(String event, String source, String label, String target, int count, String extra, String detail) {
        EventTrackerKt.logNamedEventDetail(event, source, detail, target, null, null, (long)count, extra, label);
    }
    public static void logMini(String event, String source, String screenName) {
        EventTrackerKt.logNamedEventBasic(event,null,screenName,null,null,source);
    }
    public static void logPosition(String event, String source, String label, String target) {
        EventTrackerKt.logPositionFull(event,null,null,null,null,null,target,null,null,null,source,null,null,label);
    }
    public static void logAt(String event, String source, String label) {
        EventTrackerKt.logPositionShort(event, source, null, null, null, null, label, null, null);
    }
    public static void logDetail(String event, String source, String label, String target, String extra) {
        EventTrackerKt.logEventWithText(event,source, label,target,extra);
    }
    /**
     * The concatenated text goes into the fourth slot and the screen name into the last; every
     * other field is sent as null.
     */
    public static void logShort(String event, String concat, String screenName) {
        EventTrackerKt.logPositionBasic(event, null,null,concat,null,null,screenName);
    }
    /**
     * The value keeps its long type, but crop comes before target in the tracker's order, which is
     * reversed from this method's parameters.
     */
    public static void logExtended(String event, String source, String label, long value, String target, String crop, String combatMode, String extra, String concat) {
        EventTrackerKt.logFileEvent(event,source,null,value,crop,target,null,label,null,combatMode,null,concat,extra);
    }
    public static void logFull(String event, String source, String label, String target, String extra, String detail) {
        EventTrackerKt.logEventWithContainer(event,source, label,target,extra,null,null,null,null,null,detail);
    }
    public static void logNameValue(String key, String value) {
        EventTrackerKt.logEventWithSource(key, value);
    }
    /**
     * The filter id goes into the target slot, and the filter name is passed last while the detail
     * moves to the ninth position.
     */
    public static void logFullWith(String event, String source, String label, String filterId, String extra, String filterName, String detail) {
        EventTrackerKt.logEventWithContainer(event,source, label, filterId,extra, null, null, null,detail,null,filterName);
    }
    public static void logAtSimple(String event, String screenName, String screenshotName) {
        EventTrackerKt.logPositionShort(event, screenName,null,null,null,null,null,null, screenshotName);
    }
    public static void logPair(String key, String value) {
        EventTrackerKt.logNameAndSource(key, value);
    }
    public static void logShortFull(String event, String source, String label,String target, String position, String extra) {
        EventTrackerKt.logPositionBasic(event, source,label,target,position,null,extra);
    }
    /**
     * The source and label are swapped on purpose by position, so the label lands in the second
     * slot.
     */
    public static void logReversed(String event, String source, String label) {
        EventTrackerKt.logEventWithContainer(event,label, source,null,null,null,null,null,null,null,null);
    }
    public static void logCount(String event, String source, String label, String target, int count, String extra) {
        EventTrackerKt.logNamedEventDetail(event,source,null,target,null,null,(long)count,extra, label);
    }
}
