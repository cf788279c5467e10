package app.ui.adkit.format.interstitial.panel;

/** A tool panel of the cutout editor. */
public class FilterPanel {
}
