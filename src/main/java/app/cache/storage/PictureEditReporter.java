/*
 * Sends fixed-shape analytics events for the picture editing screen through a shared INSTANCE:
 * page-level actions go under "picture_edit_page" and per-tool actions under "picture_edit_menu".
 * Each method forwards sceneValue unchanged as the second argument and puts the action or tool
 * name in the fourth. Menu events also carry an outcome of "save", "close" or "apply" in the tenth
 * position, with an optional type string in the ninth. No method checks its arguments, so a null
 * sceneValue or type is passed straight to EventTrackerKt.
 */
package app.cache.storage;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Event reporting for picture edit pages
 */
public final class PictureEditReporter {

    /**
     * Single shared reporter; the class holds no state, so every call depends only on its
     * arguments.
     */
    public static final PictureEditReporter INSTANCE = new PictureEditReporter();

    public final void reportPageOpen(String sceneValue) {
        // Open is the only event sent through logNamedEventDefaults. Only the event name and
        // sceneValue are given, the remaining positions are null, and the trailing constant is
        // 2044.
        EventTrackerKt.logNamedEventDefaults(
            "picture_edit_page",
            sceneValue,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            2044,
            null
        );
    }

    public final void reportPageBack(String sceneValue) {
        // Back and save share everything but the fourth argument, "back" here and "save" in
        // reportPageSave; both pass 131060 as the trailing constant.
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_page",
            sceneValue,
            null,
            "back",
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            131060, null
        );
    }

    /**
     * Uses the same "save" string as the menu saves, but under the page event name and in the
     * fourth position rather than the tenth.
     */
    public final void reportPageSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_page",
            sceneValue,
            null,
            "save",
            null, null, null, null, null, null, null, null, null, null, null, null, null, 131060, null
        );
    }

    public final void reportCropSave(String sceneValue) {
        // Menu events without a type leave the ninth position null, put the outcome in the tenth
        // and pass 130548; the methods that take a type pass 130292 instead.
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "crop",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null
        );
    }

    public final void reportRotateSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "rotate",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportFilterSave(String sceneValue, String filterType) {
        // filterType goes in the ninth position next to "save", and the trailing constant here is
        // 130292 rather than the 130548 used by reportCropSave.
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "filter",
            null,
            null,
            null,
            null,
            filterType,
            "save",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            130292,
            null
        );
    }

    public final void reportAdjustSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "adjust",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportCurvesSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "curves",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null
        );
    }

    /**
     * spiralType takes the same ninth position as filterType, so a spiral save and a filter save
     * differ only in the fourth argument and the type value.
     */
    public final void reportSpiralSave(String sceneValue, String spiralType) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "spiral",
            null,
            null,
            null,
            null,
            spiralType,
            "save",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            130292,
            null
        );
    }

    /**
     * frameType fills the ninth position; a null frameType still sends the event with the outcome
     * "save".
     */
    public final void reportFrameSave(String sceneValue, String frameType) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "frame",
            null,
            null,
            null,
            null,
            frameType,
            "save",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            130292,
            null
        );
    }

    /**
     * Unlike reportStickerApply, which passes an action string in the ninth position, this save
     * leaves that position null.
     */
    public final void reportStickerSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "sticker",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportTextSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "text",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportBrushSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "brush",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportMosaicSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "mosaic",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportPortraitSave(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "portrait",
            null, null, null, null, null, "save", null, null, null, null, null, null, null, 130548, null);
    }

    /**
     * The only menu event with the outcome "apply". action sits where other methods put their type
     * value, so it shares the 130292 constant with the typed saves and closes.
     */
    public final void reportStickerApply(String sceneValue, String action) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "sticker",
            null, null, null, null, action, "apply", null, null, null, null, null, null, null, 130292, null
        );
    }

    /**
     * Mirrors reportFrameSave with "close" in the tenth position, so the two events for one frame
     * type differ only there.
     */
    public final void reportFrameClose(String sceneValue, String frameType) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "frame",
            null, null, null, null, frameType, "close", null, null, null, null, null, null, null,
            130292, null
        );
    }

    /**
     * Rotate and crop use the untyped layout for both save and close.
     */
    public final void reportRotateClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "rotate",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportCropClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "crop",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    /**
     * Same layout as reportFilterSave except for the outcome, so a save and a close of one filter
     * type differ only in the tenth argument.
     */
    public final void reportFilterClose(String sceneValue, String filterType) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "filter",
            null,
            null,
            null,
            null,
            filterType,
            "close",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            130292,
            null
        );
    }

    public final void reportPortraitClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "portrait",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportBrushClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "brush",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportStickerClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "sticker",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportTextClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "text",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    public final void reportCurvesClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "curves",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null
        );
    }

    /**
     * Keeps spiralType in the ninth position like reportSpiralSave; filter, spiral and frame each
     * have both a typed save and a typed close.
     */
    public final void reportSpiralClose(String sceneValue, String spiralType) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "spiral",
            null,
            null,
            null,
            null,
            spiralType,
            "close",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            130292,
            null
        );
    }

    public final void reportAdjustClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "adjust",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }

    /**
     * Like the other untyped closes and saves, this passes only the event name, sceneValue, tool
     * name and outcome.
     */
    public final void reportMosaicClose(String sceneValue) {
        EventTrackerKt.logEventFullDefaults(
            "picture_edit_menu",
            sceneValue,
            null,
            "mosaic",
            null, null, null, null, null, "close", null, null, null, null, null, null, null, 130548, null);
    }
}
