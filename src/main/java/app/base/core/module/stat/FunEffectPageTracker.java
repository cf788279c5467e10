package app.base.core.module.stat;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Events of the fun-effect pages: a page opened, a control used, a reward unlock, a save result. */
public final class FunEffectPageTracker {
    private FunEffectPageTracker() {
    }

    /** A control of the page was used: {@code action} (back, close, list, unlock ...) on the effect {@code function} at {@code position}. */
    public static void logPosition(String page, String fromSource, String action, String type, String text,
                                   String function, String position) {
        EventTrackerKt.logEventFull(page, fromSource, action, type, text, null, null, null, function, null, null, null,
                null, null, position, null, null);
    }

    /** The user asked for a reward video to unlock {@code function} on {@code page}. */
    public static void logAdUnlock(String name, String page, String function) {
        EventTrackerKt.logEventFull(name, page, "unlock", null, null, null, null, null, function, null, null, null,
                null, null, null, null, null);
    }

    /** A save ended: {@code result} save_success or save_fail, with the failure {@code reason}. */
    public static void logSaveResult(String page, String result, String action, String type, int count,
                                     String function, String reason) {
        EventTrackerKt.logEventFull(page, null, action, type, null, null, null, null, function, result, null, null,
                count, reason, null, null, null);
    }

    /** The page opened from {@code fromSource} for {@code function}. */
    public static void logPageOpen(String page, String fromSource, String type, String text, int count,
                                   String function) {
        EventTrackerKt.logEventFull(page, fromSource, "show", type, text, null, null, null, function, null, null, null,
                count, null, null, null, null);
    }
}
