package app.ad.core;

/**
 * The reward group offer of the cutout editor: the edit page triggers it when the template's
 * pay-by-reward switch is on; the count of triggers is what later reward prompts read.
 */
public final class RewardGroupTrigger {
    public static int triggerCount;

    private RewardGroupTrigger() {
    }

    /** Starts the count again (the blend panel's hint). */
    public static void reset() {
        triggerCount = 0;
    }

    public static void trigger() {
        triggerCount++;
    }

    /** As {@link #trigger}, under the name the module cutout editor calls. */
    public static void onTrigger() {
        trigger();
    }
}
