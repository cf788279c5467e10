package app.ui.adkit.format.interstitial.edit.guide;

public class GuideHelper {
}
