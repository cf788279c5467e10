package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.display.placement.PlacementTarget;

/**
 * A screen that is told its placement target through onPlacement.
 */
public interface CutoutSticker extends Screen {

    void onPlacement(PlacementTarget gate);
}
