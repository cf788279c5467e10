package app.ads.camera.module.bridge;

public class EventTrackerShortcuts {

    /**
     * The tracker's order differs from this method's: tag comes third and the two longs are split
     * across the seventh and last slots.
     */
    public static void logLongPair(String event, String source, String label, String target, String extra, String detail, String tag, String crop, long value, long extraValue) {
        EventTracker.trackLongPair(event,source,tag,detail,crop,label,value,target,extra,extraValue);
    }
    public static void logPair2(String event, String source, String label, String screenName, String screenshotName) {
        EventTracker.trackSimple(event,null,source,label,null,null,null,null,screenName, screenshotName);
    }
    public static void logShortPair(String event, String source, String screenshotName) {
        EventTracker.trackFull(event,source,null,null,null,null,null,null,null,null,screenshotName);
    }
    public static void logPositionDetail(String crop, String source, String label, String cass, String extra, String detail, String target, String tag, String note) {
        // Nine values are spread over fifteen positional slots, and note goes last, so a
        // reordering changes which field each value is reported as.
        EventTracker.trackDetailed(crop,source, cass,target,detail,null, label,tag,null,null, extra,null,null,null, note);
    }
    public static void logNamePair(String key, String value) {
        EventTracker.trackShort(key,null,value,null,null,null,null,null);
    }
    public static void logExtendedFull(String event, String source, String label, String hifi, String mode, String img_select, String stickerId, String combatMode, String videoQuality, String concat, String cassMode) {
        // Every parameter is moved to a new slot; videoQuality goes last and cassMode ninth.
        EventTracker.trackDetailed(event,source,hifi,stickerId,img_select,null, label, combatMode,cassMode, concat, mode, null,null,null, videoQuality);
    }
    public static void logPairTwo(String event, String source, String label) {
        EventTracker.trackMini(event,source,null,null,null,label);
    }
    public static void logLoose(String event, String target, String extra) {
        EventTracker.trackFull(event,null,null,target,null,extra,null,null,null,null,null);
    }
    public static void logMiniPair(String event, String source, String label) {
        EventTracker.trackMini(event,source,null,null,null,label);
    }
    public static void logPairFull(String event, String source, String label, String crop, String mode, String cass, String target, String filterName) {
        EventTracker.trackFull(event,source,crop,target,cass,null, label,filterName,null,null,mode);
    }
    public static void logAtNull(String event, String source, String label) {
        EventTracker.trackScreen(event, null,source,null,null,null,null,null, label);
    }
    public static void logDetailFull(String event, String source, String label, String crop, String mode, String cass, String target, String c, String note, String id) {
        // The same slot layout as logPositionDetail, with id in the tenth and note in the last
        // position.
        EventTracker.trackDetailed(event,source, crop,target,cass,null, label,c, null, id,mode,null,null,null, note);
    }
}
