package app.ui.adkit.format.interstitial.reward;

/** The reward a screen offers; returned and passed on only. */
public class RewardProvider {
}
