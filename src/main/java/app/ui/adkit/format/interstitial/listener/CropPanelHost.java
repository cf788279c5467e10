package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.display.placement.PlacementTarget;

/**
 * A screen that is told its placement target through onPlacement.
 */
public interface CropPanelHost extends Screen {

    void onPlacement(PlacementTarget gate);

    /** Back from the panel to the one before. */
    default void onBack() {
    }

    /** Closes the panel. */
    default void close() {
    }

    /** The crop type chosen in the panel. */
    default void onCropTypeSelected(app.ads.camera.module.preview.cropping.CropType type) {
    }
}
