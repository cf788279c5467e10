/*
 * Keeps the newcomer guide's progress in process-wide static flags and times, which the instance
 * getters and setters read and write, so every alias of the instance sees the same state. Callers
 * record each step's start time through the set*GuideTime methods. Then reportLeave, or
 * setLeaverType followed by reportGuideShow, picks the current step and logs its show event at
 * most once per process. The unlocked, tried and finished markers are stored in the new_guider
 * shared preferences instead, so they outlast a restart while the static fields do not.
 */
package app.album.common;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.util.AppFacade;

import kotlin.jvm.internal.Intrinsics;

public final class GuideTracker {
    public static final GuideTracker INSTANCE = new GuideTracker();
    /**
     * Companion and tracker are the same object as INSTANCE.
     */
    public static final GuideTracker Companion = INSTANCE;
    /**
     * The step that reportGuideShow acts on; it stays the first step until setLeaverType or
     * reportLeave changes it.
     */
    public static LeaverType leaverType = LeaverType.FIREST_LEAVER;

    public static boolean showingGuide;
    public static boolean guideStarted;
    public static boolean newGuiderFinished;
    /**
     * Start times in milliseconds, compared against System.currentTimeMillis; zero means unset and
     * suppresses that step's show event.
     */
    public static long firstGuideTime;
    public static long secondGuideTime;
    public static long thirdGuideTime;
    /**
     * Set by reportGuideShow once a step's show is logged; they stop a second log and are what
     * getCount adds up.
     */
    public static boolean firstGuideShown;
    public static boolean secondGuideShown;
    public static boolean thirdGuideShown;
    public static boolean guideEnabled;
    /** How each guide step's rewarded video went: not shown, skipped, not loaded. */
    public static boolean rewardFailed;
    public static boolean rewardSkipped;
    public static boolean rewardLoadFailed;

    /** Whether the newcomer guide's template was unlocked (by the reward video); kept across starts. */
    public static boolean isUnlocked() {
        // Stays false until setUnlocked(true) has been stored.
        return CommonSharedPrefs.getBoolean("new_guider", AppFacade.getContext(), "guide_template_unlocked", false);
    }

    public static void setUnlocked(boolean unlocked) {
        CommonSharedPrefs.putBoolean("new_guider", AppFacade.getContext(), "guide_template_unlocked", unlocked);
    }

    /** Records that the user went on to try the unlocked guide template. */
    public static void markTried() {
        // Only ever set to true here; nothing in this class clears it.
        CommonSharedPrefs.putBoolean("new_guider", AppFacade.getContext(), "guide_template_tried", true);
    }

    public static boolean isTried() {
        return CommonSharedPrefs.getBoolean("new_guider", AppFacade.getContext(), "guide_template_tried", false);
    }

    public final boolean isTestMode() {
        return false;
    }

    public final boolean isShowingGuide() {
        return showingGuide;
    }

    public final void setShowingGuide(boolean z) {
        showingGuide = z;
    }

    public final boolean isGuideStarted() {
        return guideStarted;
    }

    public final void setGuideStarted(boolean z) {
        guideStarted = z;
    }

    public final void setFirstGuideTime(long j) {
        firstGuideTime = j;
    }

    public final void setSecondGuideTime(long j) {
        secondGuideTime = j;
    }

    /** The last (third) step's time, under the name the purchase guide page sets it by. */
    public final void setLastGuideTime(long j) {
        setThirdGuideTime(j);
    }

    /** Reports that the guide page could not open the target it was asked to. */
    public final void trackFailure() {
        EventTrackerKt.logNameOnly("guide_h5_target_fail");
    }

    public final void setThirdGuideTime(long j) {
        thirdGuideTime = j;
    }

    /** The instance, under the name the guides read it by. */
    public static final GuideTracker tracker = INSTANCE;

    /** The same as isGuideEnabled. */
    public final boolean isEnabled() {
        return isGuideEnabled();
    }

    public final boolean isGuideEnabled() {
        return guideEnabled;
    }

    public final void setGuideEnabled(boolean z) {
        guideEnabled = z;
    }

    // Logs the guide show event once per stage when it comes within a minute of that stage's start time
    public final void reportGuideShow() {
        // Acts on the current step only. It logs when that step is not yet marked as shown and its
        // start time is set and less than 60000 ms old, passing the elapsed milliseconds as text.
        // With firstGuideTime set 12000 ms earlier, first_guide_h5_show is logged with 12000 and
        // the step is marked as shown. A zero start time, or one 60000 ms or more in the past,
        // logs nothing and leaves the step unmarked. A start time ahead of the clock gives a
        // negative duration, which still passes.
        switch (leaverType) {
            case FIREST_LEAVER:
                if (!firstGuideShown) {
                    long currentTimestamp = System.currentTimeMillis();
                    long durationMs = currentTimestamp - firstGuideTime;
                    if (firstGuideTime > 0 && durationMs < 60000) {
                        firstGuideShown = true;
                        EventTrackerKt.logPositionDetailDefaults("first_guide_h5_show", null, null, null, null, null, null, null, null,
                                String.valueOf(durationMs), null, null, null, null, null, 32254, null);
                        return;
                    }
                    return;
                }
                return;
            case SECOND_LEAVER:
                if (!secondGuideShown) {
                    long currentTimestamp = System.currentTimeMillis();
                    long durationMs = currentTimestamp - secondGuideTime;
                    if (secondGuideTime > 0 && durationMs < 60000) {
                        secondGuideShown = true;
                        EventTrackerKt.logPositionDetailDefaults("second_guide_h5_show", null, null, null, null, null, null, null, null,
                                String.valueOf(durationMs), null, null, null, null, null, 32254, null);
                        return;
                    }
                    return;
                }
                return;
            case THIRED_LEAVER:
                if (!thirdGuideShown) {
                    long currentTimestamp = System.currentTimeMillis();
                    long durationMs = currentTimestamp - thirdGuideTime;
                    if (thirdGuideTime > 0 && durationMs < 60000) {
                        thirdGuideShown = true;
                        EventTrackerKt.logPositionDetailDefaults("third_guide_h5_show", null, null, null, null, null, null, null, null,
                                String.valueOf(durationMs), null, null, null, null, null, 32254, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void setLeaverType(LeaverType type) {
        // Null is rejected before the step changes.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        leaverType = type;
    }

    public final boolean isNewGuiderFinished() {
        return newGuiderFinished;
    }

    public final void setNewGuiderFinished(boolean z) {
        newGuiderFinished = z;
    }

    public final void finishNewGuider() {
            // Persists the finished marker only; the in-memory newGuiderFinished field changes
            // only through setNewGuiderFinished.
            CommonSharedPrefs.putBoolean(
                    "new_guider",
                    AppFacade.getContext(),
                    "new_guider_finished",
                    true
            );
    }

    /** How many of the three guide steps were shown. */
    public final int getCount() {
        // Ranges from 0 to 3; for example, showing the first and third steps gives 2.
        return (firstGuideShown ? 1 : 0) + (secondGuideShown ? 1 : 0) + (thirdGuideShown ? 1 : 0);
    }

    /** The user left for the step {@code type}: it becomes the current one and its show is reported. */
    public final void reportLeave(LeaverType type) {
        // The step must be switched first so that reportGuideShow checks and logs the new step,
        // not the previous one.
        setLeaverType(type);
        reportGuideShow();
    }

    /**
     * isGuided and isReady read guideStarted and guideEnabled under other names, and setShown
     * writes showingGuide just as setShowingGuide does.
     */
    public final boolean isGuided() {
        return guideStarted;
    }

    public final boolean isReady() {
        return guideEnabled;
    }

    public final void setShown(boolean shown) {
        showingGuide = shown;
    }

    public final void setFailed(boolean failed) {
        rewardFailed = failed;
    }

    public final void setSkipped(boolean skipped) {
        rewardSkipped = skipped;
    }

    public final void setLoadFailed(boolean failed) {
        rewardLoadFailed = failed;
    }
}
