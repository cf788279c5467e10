package app.core.base.cutout.vip.dialog.reward;

/** The page's reward dialog. */
public class RewardDialog {
}
