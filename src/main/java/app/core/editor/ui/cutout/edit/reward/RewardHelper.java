package app.core.editor.ui.cutout.edit.reward;

/**
 * The reward video the cutout edit page can show before a paid template; ready once one was
 * loaded, used up when shown.
 */
public final class RewardHelper {
    public static boolean rewardReady;
    public static int shownCount;

    private RewardHelper() {
    }

    public static boolean isRewardReady() {
        return rewardReady;
    }

    public static void showReward() {
        rewardReady = false;
        shownCount++;
    }
}
