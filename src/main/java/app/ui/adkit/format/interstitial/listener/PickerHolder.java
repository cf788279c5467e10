package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;

/**
 * Extends ScreenMarker rather than Screen; its only hook receives a ScreenContract.
 */
public interface PickerHolder extends ScreenMarker {

    void onInit(ScreenContract event);
}
