package app.ui.adkit.format.interstitial.app;

/** A request that a layer of a screen makes; passed to AdSelectionListener.onRequest only. */
public class AdRequest {
}
