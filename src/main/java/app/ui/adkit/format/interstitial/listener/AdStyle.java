/*
 * A static hook taking a layer panel and a width; its body is empty.
 */
package app.ui.adkit.format.interstitial.listener;

public final class AdStyle {

    public static void apply(LayerPanelScreen layer, int width) {
    }
}
