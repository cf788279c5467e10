/*
 * Builds analytics events as Android Bundles and hands each one, under a fixed integer event id,
 * to the callback returned by PackageResolver.getInstance(). When that call returns null, the
 * event is dropped. Calls flow in three layers. The short public forms fill their missing
 * arguments with null plus a bit mask. The *Defaults methods null every argument whose bit is set
 * (bit n for parameter n; bit 0, the name, is never tested). The builder methods then write each
 * non-null value under a fixed key and call sendEvent, or dispatchEvent for guide clicks. The
 * class keeps no state, and three empty sticker-layer methods sit alongside the loggers.
 */
package app.ads.camera.module.bridge;

import android.os.Bundle;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ads.camera.module.PackageResolver;

/**
 * Holds only static methods and no fields, so every call builds a fresh Bundle and nothing carries
 * over between events; the only shared dependency is whatever PackageResolver.getInstance()
 * returns at the moment of each call.
 */
public final class EventTrackerKt {
    
    /**
     * Looks the callback up on every call instead of caching it, so a callback installed or
     * removed later affects the very next event. The Kotlin null check throws before the lookup
     * when bundle is null; a null callback silently drops the event, with no queueing or retry.
     */
    public static final void sendEvent(int eventId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        PackageResolver.Callback2 callback = PackageResolver.getInstance();
        if (callback != null) {
            callback.trackEventDetail(eventId, bundle);
        }
    }
    
    /**
     * Mask 131064 is 131071 minus 7, so bits 3 to 16 are set and only fromSource (bit 1) and
     * category (bit 2) survive to logEventFull; the name is never masked.
     */
    public static final void logEventMinimal(String name, String fromSource, String category) {
        logEventFullDefaults(name, fromSource, category, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }
    
    /**
     * Mask 131068 is 131071 minus 3, setting bits 2 to 16; only fromSource is kept besides the
     * name.
     */
    public static final void logEventWithSource(String name, String fromSource) {
        logEventFullDefaults(name, fromSource, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
    }
    
    /**
     * Mask 131040 is 131071 minus 31, setting bits 5 to 16, so fromSource, category, type and text
     * (bits 1 to 4) reach logEventFull and every later field stays unset.
     */
    public static final void logEventWithText(String name, String fromSource, String category, String type, String text) {
        logEventFullDefaults(name, fromSource, category, type, text, null, null, null, null, null, null, null, null, null, null, null, null, 131040, null);
    }
    
    /**
     * Checks the name here as well as in logNamedEvent, so a null name fails before the defaults
     * layer runs.
     */
    public static final void logNamedEventBasic(String name, String fromSource, String type, String text, String animation, String style) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 1984 is 2047 minus 63, setting bits 6 to 10, so the five arguments fromSource
        // through style (bits 1 to 5) are kept and duration onward is cleared.
        logNamedEventDefaults(name, fromSource, type, text, animation, style, null, null, null, null, null, 1984, null);
    }
    
    public static final void logNamedEventTimed(String name, String fromSource, String type, String text, String animation, String style, Long duration, String container) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 1792 sets bits 8, 9 and 10, so everything up to and including container (bit 7) is
        // kept; flag, weight and id are cleared.
        logNamedEventDefaults(name, fromSource, type, text, animation, style, duration, container, null, null, null, 1792, null);
    }
    
    /**
     * An event-only form with the first nine optional fields; like the other logEventFull callers
     * it sends nothing when the name is null or blank, because that check lives in logEventFull.
     */
    public static final void logEventShort(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style,
            String animation,
            String id,
            String flag
    ) {
        // Mask 130048 is 131071 minus 1023, setting bits 10 to 16; the nine arguments fromSource
        // through flag (bits 1 to 9) are kept.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, null, null, null, null, null, null, null, 130048, null);
    }
    
    public static final void logEventWithContainer(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style,
            String animation,
            String id,
            String flag,
            String container
    ) {
        // Mask 129024 is 131071 minus 2047, setting bits 11 to 16, so container (bit 10) is kept
        // on top of what logEventShort keeps.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, null, null, null, null, null, null, 129024, null);
    }
    
    /**
     * Sends through logSessionEvent, not logSessionEventFull, so the event goes out under the
     * shorter session form's id and never carries type_s.
     */
    public static final void logSessionEventShort(
            String name,
            String container,
            String contentId,
            String subClassId,
            String position,
            String fromSource,
            String sessionId,
            String categoryId,
            String strategy,
            String contentType,
            String partnerId
    ) {
        // Mask 2048 sets only bit 11, the flag slot of logSessionEventDefaults, so every argument
        // given here is passed on and flag is left out.
        logSessionEventDefaults(name, container, contentId, subClassId, position, fromSource, sessionId, categoryId, strategy, contentType, partnerId, null, 2048, null);
    }
    
    /**
     * Sends a content event where the name is written even when null, since logContentDetail
     * checks nothing before building the Bundle.
     */
    public static final void logContentDetailShort(
            String name,
            String contentId,
            String contentType,
            String categoryId,
            String fromSource,
            String strategy,
            String subClassId,
            String flag
    ) {
        // Mask 768 sets bits 8 and 9, clearing toDestination and partnerId; contentId through flag
        // (bits 1 to 7) are kept.
        logContentDetailDefaults(name, contentId, contentType, categoryId, fromSource, strategy, subClassId, flag, null, null, 768, null);
    }
    
    /**
     * Mask 32760 is 32767 minus 7, setting bits 3 to 14, so only fromSource and category survive
     * besides the name.
     */
    public static final void logPositionMinimal(String name, String fromSource, String category) {
        Intrinsics.checkNotNullParameter(name, "name");
        logPositionDetailDefaults(name, fromSource, category, null, null, null, null, null, null, null, null, null, null, null, null, 32760, null);
    }
    
    /**
     * Same target as logEventShort but stops one field earlier in the argument list, after
     * animation.
     */
    public static final void logEventBrief(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style,
            String animation
    ) {
        // Mask 130816 is 131071 minus 255, setting bits 8 to 16, so fromSource through animation
        // (bits 1 to 7) are kept.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, null, null, null, null, null, null, null, null, null, 130816, null);
    }
    
    /**
     * Mask 32766 sets bits 1 to 14, so the Bundle carries only name_s.
     */
    public static final void logPositionNameOnly(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        logPositionDetailDefaults(name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
    }
    
    /**
     * Like logContentDetailShort plus toDestination; only partnerId is cleared.
     */
    public static final void logContentDetailMedium(
            String name,
            String contentId,
            String contentType,
            String categoryId,
            String fromSource,
            String strategy,
            String subClassId,
            String flag,
            String toDestination
    ) {
        // Mask 512 sets only bit 9, the partnerId slot, so the eight optional arguments given here
        // all reach logContentDetail.
        logContentDetailDefaults(name, contentId, contentType, categoryId, fromSource, strategy, subClassId, flag, toDestination, null, 512, null);
    }
    
    /**
     * Adds action to logPositionMedium's argument list; packageName, toDestination,
     * toSourceSummary and weight are always left out.
     */
    public static final void logPositionPartial(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode,
            String trigger,
            String action
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 30720 is 16384 + 8192 + 4096 + 2048, bits 11 to 14, so action (bit 10) is kept and
        // the four later fields are cleared.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, trigger, action, null, null, null, null, 30720, null);
    }
    
    /**
     * Produces the same Bundle as the ten-argument logEvent overload below, since both pass the
     * same arguments with the same mask.
     */
    public static final void logPositionMedium(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode,
            String trigger
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 31744 sets bits 10 to 14, so trigger (bit 9) is the last field kept.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, trigger, null, null, null, null, null, 31744, null);
    }
    
    /**
     * Mask 2032 is 2047 minus 15, setting bits 4 to 10, so fromSource, type and text are kept.
     */
    public static final void logNamedEventMinimal(String name, String fromSource, String type, String text) {
        Intrinsics.checkNotNullParameter(name, "name");
        logNamedEventDefaults(name, fromSource, type, text, null, null, null, null, null, null, null, 2032, null);
    }
    
    /**
     * Mask 2016 is 2047 minus 31, setting bits 5 to 10, so animation (bit 4) is kept as well.
     */
    public static final void logNamedEventAnimated(String name, String fromSource, String type, String text, String animation) {
        Intrinsics.checkNotNullParameter(name, "name");
        logNamedEventDefaults(name, fromSource, type, text, animation, null, null, null, null, null, null, 2016, null);
    }
    
    /**
     * The position event up to animation, with resultCode and everything after it left out.
     */
    public static final void logPositionExtended(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 32512 is 32767 minus 255, setting bits 8 to 14, so fromSource through animation
        // (bits 1 to 7) survive.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, null, null, null, null, null, null, null, 32512, null);
    }
    
    /**
     * One field longer than logPositionExtended: resultCode is also passed.
     */
    public static final void logPositionShort(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 32256 is 32767 minus 511, setting bits 9 to 14, so resultCode (bit 8) is the last
        // field kept.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, null, null, null, null, null, null, 32256, null);
    }
    
    /**
     * Same arguments and mask as logPositionMedium, so both write identical Bundles under the same
     * event id.
     */
    public static final void logEvent(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode,
            String trigger
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 31744 sets bits 10 to 14, keeping the arguments through trigger.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, trigger, null, null, null, null, null, 31744, null);
    }
    
    /** The ten-argument form with an action, each argument whose mask bit is set left out. */
    public static void logEvent(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, int mask, Object marker) {
        // The caller's mask is ORed with 30720, so bits 11 to 14 are always set whatever the
        // caller passes, while action (bit 10) and the earlier fields follow the caller's bits;
        // for example mask 2 becomes 30722 and also drops fromSource.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, null, null, null, null, mask | 30720, marker);
    }

    /**
     * The only position form that passes packageName, toDestination and toSourceSummary; weight
     * alone is left out.
     */
    public static final void logPositionFull(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode,
            String trigger,
            String action,
            String packageName,
            String toDestination,
            String toSourceSummary
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 16384 sets only bit 14, the weight slot, so every argument given here reaches
        // logPositionDetail.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, resultCode, trigger, action, packageName, toDestination, toSourceSummary, null, 16384, null);
    }
    
    /**
     * Stops after style; animation and every later field are cleared.
     */
    public static final void logEventCompact(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style
    ) {
        // Mask 130944 is 131071 minus 127, setting bits 7 to 16, so fromSource through style (bits
        // 1 to 6) are kept.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, null, null, null, null, null, null, null, null, null, null, 130944, null);
    }
    
    public static final void logNamedEventDetail(
            String name,
            String fromSource,
            String type,
            String text,
            String animation,
            String style,
            Long duration,
            String container,
            String flag
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 1536 sets bits 9 and 10, clearing weight and id, so flag (bit 8) is the last kept
        // field.
        logNamedEventDefaults(name, fromSource, type, text, animation, style, duration, container, flag, null, null, 1536, null);
    }
    
    public static final void logNamedEventInterval(
            String name,
            String fromSource,
            String type,
            String text,
            String animation,
            String style,
            Long duration,
            String container,
            String flag,
            Long interval
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 1024 sets only bit 10, clearing id; the interval argument lands in logNamedEvent's
        // weight slot and is written under interval_l.
        logNamedEventDefaults(name, fromSource, type, text, animation, style, duration, container, flag, interval, null, 1024, null);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logNamedEventDefaults(String name, String fromSource, String type, String text, String animation, String style, Long duration, String container, String flag, Long weight, String id, int i, Object obj) {
        // Bit 0 is never tested, so the name always passes through, and arguments go on by
        // position. For example, mask 2044 sets bits 2 to 10 and leaves only fromSource; a cleared
        // bit with a null argument still yields null.
        logNamedEvent(name, (i & 2) != 0 ? null : fromSource, (i & 4) != 0 ? null : type, (i & 8) != 0 ? null : text, (i & 16) != 0 ? null : animation, (i & 32) != 0 ? null : style, (i & 64) != 0 ? null : duration, (i & 128) != 0 ? null : container, (i & 256) != 0 ? null : flag, (i & 512) != 0 ? null : weight, (i & 1024) != 0 ? null : id);
    }
    
    /**
     * Writes the same keys as logSessionEvent plus type_s, but sends under its own event id, so a
     * receiver can tell the two session forms apart by id alone. The name is written
     * unconditionally, with no null or empty check.
     */
    public static final void logSessionEventFull(
            String name,
            String container,
            String contentId,
            String subClassId,
            String position,
            String fromSource,
            String sessionId,
            String categoryId,
            String strategy,
            String contentType,
            String flag,
            String partnerId,
            String type
    ) {
        // Each optional field is written only when non-null, so a key absent from the Bundle means
        // the value was null, not that it was empty.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (partnerId != null) {
            bundle.putString("parter_id_s", partnerId);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        // This id differs from logSessionEvent's, so these events never mix with the shorter
        // session form.
        sendEvent(84036981, bundle);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logSessionEventFullDefaults(String name, String container, String contentId, String subClassId, String position, String fromSource, String sessionId, String categoryId, String strategy, String contentType, String flag, String partnerId, String type, int i, Object obj) {
        // Bits 1 to 12 map in order to container through type; for example, mask 4096 clears only
        // type, which makes the call match logSessionEvent's fields.
        logSessionEventFull(name, (i & 2) != 0 ? null : container, (i & 4) != 0 ? null : contentId, (i & 8) != 0 ? null : subClassId, (i & 16) != 0 ? null : position, (i & 32) != 0 ? null : fromSource, (i & 64) != 0 ? null : sessionId, (i & 128) != 0 ? null : categoryId, (i & 256) != 0 ? null : strategy, (i & 512) != 0 ? null : contentType, (i & 1024) != 0 ? null : flag, (i & 2048) != 0 ? null : partnerId, (i & 4096) != 0 ? null : type);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logContentDetailDefaults(String name, String contentId, String contentType, String categoryId, String fromSource, String strategy, String subClassId, String flag, String toDestination, String partnerId, int i, Object obj) {
        // Bits 1 to 9 map in order to contentId through partnerId, so mask 768 clears
        // toDestination and partnerId and mask 512 clears partnerId alone.
        logContentDetail(name, (i & 2) != 0 ? null : contentId, (i & 4) != 0 ? null : contentType, (i & 8) != 0 ? null : categoryId, (i & 16) != 0 ? null : fromSource, (i & 32) != 0 ? null : strategy, (i & 64) != 0 ? null : subClassId, (i & 128) != 0 ? null : flag, (i & 256) != 0 ? null : toDestination, (i & 512) != 0 ? null : partnerId);
    }
    
    /**
     * Writes no name key at all; with all four arguments null, an empty Bundle is still sent under
     * this event's id.
     */
    public static final void logSourceEvent(String fromSource, String type, String text, String toDestination) {
        Bundle bundle = new Bundle();
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        sendEvent(67241845, bundle);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logSessionEventDefaults(String name, String container, String contentId, String subClassId, String position, String fromSource, String sessionId, String categoryId, String strategy, String contentType, String partnerId, String flag, int i, Object obj) {
        // The two last parameters keep logSessionEvent's order, partnerId at bit 10 and flag at
        // bit 11, so mask 2048 clears flag only.
        logSessionEvent(name, (i & 2) != 0 ? null : container, (i & 4) != 0 ? null : contentId, (i & 8) != 0 ? null : subClassId, (i & 16) != 0 ? null : position, (i & 32) != 0 ? null : fromSource, (i & 64) != 0 ? null : sessionId, (i & 128) != 0 ? null : categoryId, (i & 256) != 0 ? null : strategy, (i & 512) != 0 ? null : contentType, (i & 1024) != 0 ? null : partnerId, (i & 2048) != 0 ? null : flag);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logGuideClickDefaults(String name, String fromSource, String contentId, String clickName, String container, int i, Object obj) {
        // Mask 16 clears container alone; a null or empty name is still caught later by
        // logGuideClick.
        logGuideClick(name, (i & 2) != 0 ? null : fromSource, (i & 4) != 0 ? null : contentId, (i & 8) != 0 ? null : clickName, (i & 16) != 0 ? null : container);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logGuideShowDefaults(String name, String fromSource, String contentId, String container, int i, Object obj) {
        // Bit 2 clears fromSource, bit 4 contentId and bit 8 container; mask 12 therefore keeps
        // fromSource only.
        logGuideShow(name, (i & 2) != 0 ? null : fromSource, (i & 4) != 0 ? null : contentId, (i & 8) != 0 ? null : container);
    }
    
    /**
     * Passes its last argument into logEventFullDefaults' fifteenth slot, so the value is written
     * under position_s; resultCode and source in that call stay null.
     */
    public static final void logEventDetailed(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style,
            String animation,
            String id,
            String flag,
            String container,
            String packageName,
            Integer weight,
            String description,
            String resultCode
    ) {
        // Mask 98304 is 65536 + 32768, bits 15 and 16, clearing the last two slots so only the
        // fifteen arguments given here can reach logEventFull.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, resultCode, null, null, 98304, null);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logPositionDetailDefaults(String name, String fromSource, String category, String fromPosition, String toPosition, String url, String type, String animation, String resultCode, String trigger, String action, String packageName, String toDestination, String toSourceSummary, Long weight, int i, Object obj) {
        // Bits 1 to 14 map in order to fromSource through weight; for example, 32767 minus 7 is
        // 32760 and keeps fromSource and category, while 16384 clears weight alone.
        logPositionDetail(name, (i & 2) != 0 ? null : fromSource, (i & 4) != 0 ? null : category, (i & 8) != 0 ? null : fromPosition, (i & 16) != 0 ? null : toPosition, (i & 32) != 0 ? null : url, (i & 64) != 0 ? null : type, (i & 128) != 0 ? null : animation, (i & 256) != 0 ? null : resultCode, (i & 512) != 0 ? null : trigger, (i & 1024) != 0 ? null : action, (i & 2048) != 0 ? null : packageName, (i & 4096) != 0 ? null : toDestination, (i & 8192) != 0 ? null : toSourceSummary, (i & 16384) != 0 ? null : weight);
    }
    
    /**
     * The sixteen-argument event of the home card's top links: each argument whose mask bit is set
     * left out; the arguments after the thirteenth have no field and are left out.
     */
    public static void track$default(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, String packageName, String toDestination, String toSourceSummary, String extra1,
            String extra2, String extra3, int mask, Object marker) {
        // ORing 16384 forces weight to null, and the three extra arguments are never passed on;
        // with mask 0, every argument from fromSource to toSourceSummary is kept.
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, packageName, toDestination, toSourceSummary, null, mask | 16384, marker);
    }

    /**
     * Unlike logEventFull, this checks only for null or length zero, so a name of spaces is still
     * sent.
     */
    public static final void logGuideShow(String name, String fromSource, String contentId, String container) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Uses guide_show_name_s for the name, the same key logGuideClick uses, so the two guide
        // events differ by event id and by guide_click_name_s.
        bundle.putString("guide_show_name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (container != null) {
            bundle.putString("guide_container_s", container);
        }
        // Goes through sendEvent, while logGuideClick goes through dispatchEvent, so show and
        // click events reach different callback methods.
        sendEvent(84017525, bundle);
    }
    
    /** The layer listener's defaults for a sticker tap, change and bulk action: nothing is logged for them. */
    public static void onStickerTap(app.sticker.layer.RegionListener listener, app.drawing.erase.BaseLayer layer) {
    }

    /**
     * Empty; the listener's change hook does nothing here and reads neither argument.
     */
    public static void onStickerChanged(app.sticker.layer.RegionListener listener, app.drawing.erase.BaseLayer layer) {
    }

    /**
     * Empty; no argument is read and nothing is sent.
     */
    public static void onBulkAction(app.sticker.layer.RegionListener listener, app.drawing.erase.BaseLayer layer) {
    }

    public static final void logNameOnly(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 2046 sets bits 1 to 10, clearing every optional slot, so only name_s is written.
        logNamedEventDefaults(name, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }
    
    public static final void logNameAndSource(String name, String fromSource) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mask 2044 sets bits 2 to 10, so fromSource is the only optional field sent.
        logNamedEventDefaults(name, fromSource, null, null, null, null, null, null, null, null, null, 2044, null);
    }
    
    /**
     * Mask 2040 sets bits 3 to 10, so only the second and third arguments reach logNamedEvent, in
     * its fromSource and type slots.
     */
    public static final void logNameAndType(String name, String type, String source) {
        Intrinsics.checkNotNullParameter(name, "name");
        logNamedEventDefaults(name, type, source, null, null, null, null, null, null, null, null, 2040, null);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logFileEventDefaults(String name, String id, Long fileSize, Long duration, String category, String type, String text, String url, String style, String animation, Integer weight, String flag, String container, int i, Object obj) {
        // Arguments go on to logFileEvent by position, not by name. The one called category here
        // lands in logFileEvent's fromSource slot and is written under from_source_s, and
        // container ends up under action_s. Bits 1 to 12 clear the slots in that order.
        logFileEvent(name, (i & 2) != 0 ? null : id, (i & 4) != 0 ? null : fileSize, (i & 8) != 0 ? null : duration, (i & 16) != 0 ? null : category, (i & 32) != 0 ? null : type, (i & 64) != 0 ? null : text, (i & 128) != 0 ? null : url, (i & 256) != 0 ? null : style, (i & 512) != 0 ? null : animation, (i & 1024) != 0 ? null : weight, (i & 2048) != 0 ? null : flag, (i & 4096) != 0 ? null : container);
    }
    
    /**
     * Writes name_s even when the name is null, since nothing is checked first. The rest follow
     * the usual rule of writing each field only when it is non-null.
     */
    public static final void logSessionEvent(String name, String container, String contentId, String subClassId, String position, String fromSource, String sessionId, String categoryId, String strategy, String contentType, String partnerId, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (partnerId != null) {
            bundle.putString("parter_id_s", partnerId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // The shorter session form's own id, kept separate from logSessionEventFull's.
        sendEvent(84037237, bundle);
    }
    
    /**
     * Fails fast on a null name through the Kotlin check; an empty or blank name is still sent,
     * unlike in logEventFull.
     */
    public static final void logNamedEvent(String name, String fromSource, String type, String text, String animation, String style, Long duration, String container, String flag, Long weight, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        // Long fields are unboxed and stored with putLong, so a receiver has to read duration_l as
        // a long, not as a string.
        if (duration != null) {
            bundle.putLong("duration_l", duration.longValue());
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // The weight argument is stored under interval_l, which is where logNamedEventInterval's
        // interval value ends up.
        if (weight != null) {
            bundle.putLong("interval_l", weight.longValue());
        }
        // The id argument is written under content_id_s, the same key the session and content
        // builders use for their content ids.
        if (id != null) {
            bundle.putString("content_id_s", id);
        }
        sendEvent(67240565, bundle);
    }
    
    /**
     * Mask 32640 is 32767 minus 127, setting bits 7 to 14, so fromSource through type (bits 1 to
     * 6) are kept.
     */
    public static final void logPositionBasic(String name, String fromSource, String category, String fromPosition, String toPosition, String url, String type) {
        Intrinsics.checkNotNullParameter(name, "name");
        logPositionDetailDefaults(name, fromSource, category, fromPosition, toPosition, url, type, null, null, null, null, null, null, null, null, 32640, null);
    }
    
    public static final void logGuideClickBasic(String name, String fromSource, String contentId, String clickName) {
        // Mask 16 clears container, so the click carries at most name, source, content id and
        // click name.
        logGuideClickDefaults(name, fromSource, contentId, clickName, null, 16, null);
    }
    
    public static final void logGuideShowBasic(String name, String fromSource, String contentId) {
        // Mask 8 clears container only.
        logGuideShowDefaults(name, fromSource, contentId, null, 8, null);
    }
    
    public static final void logGuideShowSource(String name, String fromSource) {
        // Mask 12 sets bits 2 and 3, clearing contentId and container.
        logGuideShowDefaults(name, fromSource, null, null, 12, null);
    }
    
    /**
     * Keys are fixed by parameter position. The fifth argument is written under from_source_s, the
     * sixth under result_code_s, the seventh under result_info_s, the eighth under file_type_s,
     * the ninth under link_address_s, the tenth under text_s, the twelfth under ref_url_s and the
     * thirteenth under action_s.
     */
    public static final void logFileEvent(String fileName, String id, Long size, Long time, String fromSource, String category, String type, String action, String status, String source, Integer flags, String source2, String source3) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", fileName);
        if (id != null) {
            bundle.putString("id_s", id);
        }
        if (size != null) {
            bundle.putLong("file_size_l", size.longValue());
        }
        // The time value is stored under take_l as a long.
        if (time != null) {
            bundle.putLong("take_l", time.longValue());
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (category != null) {
            bundle.putString("result_code_s", category);
        }
        if (type != null) {
            bundle.putString("result_info_s", type);
        }
        if (action != null) {
            bundle.putString("file_type_s", action);
        }
        if (status != null) {
            bundle.putString("link_address_s", status);
        }
        if (source != null) {
            bundle.putString("text_s", source);
        }
        // Stored with putInt although the key ends in _l, so a receiver must read retry_num_l as
        // an int.
        if (flags != null) {
            bundle.putInt("retry_num_l", flags.intValue());
        }
        if (source2 != null) {
            bundle.putString("ref_url_s", source2);
        }
        if (source3 != null) {
            bundle.putString("action_s", source3);
        }
        sendEvent(67240821, bundle);
    }
    
    public static final void logEventFull(
            String name,
            String fromSource,
            String category,
            String type,
            String text,
            String url,
            String style,
            String animation,
            String id,
            String flag,
            String container,
            String packageName,
            Integer weight,
            String description,
            String label,
            String resultCode,
            String source
    ) {
        // Sends nothing when the name is null or contains only whitespace; for example, "  " is
        // dropped here, while logGuideShow would send it.
        if (!(name == null || StringsKt.isBlank(name)) && !name.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            if (fromSource != null) {
                bundle.putString("from_source_s", fromSource);
            }
            if (category != null) {
                bundle.putString("category_s", category);
            }
            if (type != null) {
                bundle.putString("type_s", type);
            }
            if (text != null) {
                bundle.putString("text_s", text);
            }
            if (url != null) {
                bundle.putString("url_s", url);
            }
            if (style != null) {
                bundle.putString("style_s", style);
            }
            if (animation != null) {
                bundle.putString("animation_s", animation);
            }
            if (id != null) {
                bundle.putString("id_s", id);
            }
            if (flag != null) {
                bundle.putString("flag_s", flag);
            }
            if (container != null) {
                bundle.putString("container_s", container);
            }
            if (packageName != null) {
                bundle.putString("package_s", packageName);
            }
            // The Integer is unboxed and stored with putInt under selection_position_l.
            if (weight != null) {
                bundle.putInt("selection_position_l", weight.intValue());
            }
            // The last four string fields use keys unrelated to their parameter names: description
            // goes to result_code_s, label to position_s, resultCode to to_destination_s and
            // source to content_id_s.
            if (description != null) {
                bundle.putString("result_code_s", description);
            }
            if (label != null) {
                bundle.putString("position_s", label);
            }
            if (resultCode != null) {
                bundle.putString("to_destination_s", resultCode);
            }
            if (source != null) {
                bundle.putString("content_id_s", source);
            }
            // Reached only when the name check passes, so blank names produce no call to the
            // callback at all.
            sendEvent(67262581, bundle);
        }
    }
    
    public static final void logPositionDetail(
            String name,
            String fromSource,
            String category,
            String fromPosition,
            String toPosition,
            String url,
            String type,
            String animation,
            String resultCode,
            String trigger,
            String action,
            String packageName,
            String toDestination,
            String toSourceSummary,
            Long weight
    ) {
        // A null name throws here before any Bundle is built; an empty name is still sent.
        Intrinsics.checkNotNullParameter(name, "name");
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (category != null) {
            bundle.putString("category_s", category);
        }
        if (fromPosition != null) {
            bundle.putString("from_position_s", fromPosition);
        }
        if (toPosition != null) {
            bundle.putString("to_position_s", toPosition);
        }
        if (url != null) {
            bundle.putString("url_s", url);
        }
        // Animation is written before type, which has no effect on the result, since Bundle keys
        // are unordered.
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (resultCode != null) {
            bundle.putString("result_code_s", resultCode);
        }
        if (trigger != null) {
            bundle.putString("trigger_s", trigger);
        }
        if (action != null) {
            bundle.putString("action_s", action);
        }
        if (packageName != null) {
            bundle.putString("package_s", packageName);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        // toSourceSummary is written under container_s.
        if (toSourceSummary != null) {
            bundle.putString("container_s", toSourceSummary);
        }
        // weight is stored as a long under from_position_x_l.
        if (weight != null) {
            bundle.putLong("from_position_x_l", weight.longValue());
        }
        sendEvent(67244405, bundle);
    }
    
    // Each set bit of the mask replaces the matching optional argument with null.
    public static void logEventFullDefaults(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, String resultCode, String source, int i, Object obj) {
        // Bits 1 to 16 clear fromSource through source in argument order, so 131071 minus 7, which
        // is 131064, keeps fromSource and category. For Integer weight, bit 12 yields a null that
        // logEventFull then skips.
        logEventFull(name, (i & 2) != 0 ? null : fromSource, (i & 4) != 0 ? null : category, (i & 8) != 0 ? null : type, (i & 16) != 0 ? null : text, (i & 32) != 0 ? null : url, (i & 64) != 0 ? null : style, (i & 128) != 0 ? null : animation, (i & 256) != 0 ? null : id, (i & 512) != 0 ? null : flag, (i & 1024) != 0 ? null : container, (i & 2048) != 0 ? null : packageName, (i & 4096) != 0 ? null : weight, (i & 8192) != 0 ? null : description, (i & 16384) != 0 ? null : label, (i & 32768) != 0 ? null : resultCode, (i & 65536) != 0 ? null : source);
    }
    /**
     * The event with its first eleven optional fields, in the form a Kotlin caller compiled to:
     * the mask clears fields as logEventFullDefaults's does, the later fields stay unset.
     */
    /** The seventeen-field event with Kotlin's default-argument mask (the fields left out come as null). */
    public static void logEvent$default(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, String packageName,
            Integer weight, String description, String label, String resultCode, String source, int mask, Object marker) {
        logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName,
                weight, description, label, resultCode, source);
    }

    public static void logEvent$default(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, int i, Object obj) {
        // ORing 126976 (131071 minus 4095, bits 12 to 16) clears weight onward whatever the caller
        // sends; for example i = 0 keeps every field through packageName.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, null, null, null, null, null, i | 126976, obj);
    }

    /** The event with its first fourteen optional fields (to label), as the share page compiled it; resultCode and source stay unset. */
    public static void logEvent$default(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, int i, Object obj) {
        // ORing 98304 sets bits 15 and 16; for example i = 4 becomes 98308 and also clears
        // category.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, label, null, null, i | 98304, obj);
    }

    /** The same as logEventFullDefaults (the home grid's form). */
    public static void logNameAndType(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, String resultCode, String source, int i, Object obj) {
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, label, resultCode, source, i, obj);
    }

    /** The same as logEventFullDefaults (the card tiles' form). */
    public static void logEvent(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, String resultCode, String source, int i, Object obj) {
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, label, resultCode, source, i, obj);
    }

    /** The detailed event in the form a Kotlin caller compiled to: the same as logEventFullDefaults. */
    public static void logEventDetailed(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, String resultCode, String source, int i, Object obj) {
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, label, resultCode, source, i, obj);
    }

    /** The event with its first ten optional fields, as a Kotlin caller compiled it; the later fields stay unset. */
    public static void logEventFull(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, int i, Object obj) {
        // ORing 129024 sets bits 11 to 16, so packageName and later fields are cleared while
        // container (bit 10) follows the caller's bit.
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, null, null, null, null, null, null, i | 129024, obj);
    }

    /** The same as logEventFullDefaults. */
    public static void trackEvent(String name, String fromSource, String category, String type, String text, String url, String style, String animation, String id, String flag, String container, String packageName, Integer weight, String description, String label, String resultCode, String source, int i, Object obj) {
        logEventFullDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container, packageName, weight, description, label, resultCode, source, i, obj);
    }
    /**
     * Returns early on a null or empty name, matching logGuideShow's rule.
     */
    public static final void logGuideClick(String name, String fromSource, String contentId, String clickName, String container) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("guide_show_name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (clickName != null) {
            bundle.putString("guide_click_name_s", clickName);
        }
        if (container != null) {
            bundle.putString("guide_container_s", container);
        }
        // Routed through dispatchEvent rather than sendEvent, so this event reaches the callback's
        // trackEvent instead of trackEventDetail.
        dispatchEvent(84024949, bundle);
    }

    /**
     * Unlike sendEvent it does no Kotlin null check on the bundle; like sendEvent, it drops the
     * event when no callback is set.
     */
    public static final void dispatchEvent(int eventId, Bundle bundle) {
        PackageResolver.Callback2 callback = PackageResolver.getInstance();
        if (callback != null) {
            callback.trackEvent(eventId, bundle);
        }
    }
    
    /**
     * Writes name_s unconditionally, even when the name is null, and then adds each non-null field
     * under its own key.
     */
    public static final void logContentDetail(
            String name,
            String contentId,
            String contentType,
            String categoryId,
            String fromSource,
            String strategy,
            String subClassId,
            String flag,
            String toDestination,
            String partnerId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        if (partnerId != null) {
            bundle.putString("parter_id_s", partnerId);
        }
        // Content events use their own id, different from the session ids, even though several
        // keys such as content_id_s and category_id_s are shared.
        sendEvent(67287925, bundle);
    }

    /** The short form: name, source, category, type, text, style, weight and the page it is on. */
    public static void trackEvent(String name, String fromSource, String category, String type, String text, String style, long weight, String source) {
        // Mask 0 clears nothing, so only the nulls written in this call are left out. The long is
        // narrowed to int, keeping its low 32 bits (4294967298L becomes 2). It is boxed, so
        // selection_position_l is always written, even for 0. A null or blank name still sends
        // nothing.
        logEventFullDefaults(name, fromSource, category, type, text, null, style, null, null, null, null, null, (int) weight, null, null, null, source, 0, null);
    }
}
