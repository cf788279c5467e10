package app.ui.adkit.format.interstitial.model.loader;

/** The source a screen loads its configuration or intent from; passed on only. */
public class AdSource {
}
