package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;

/**
 * Extends ScreenMarker rather than Screen; its only hook receives a ScreenContract.
 */
public interface PickerHolder extends ScreenMarker {

    void onInit(ScreenContract event);

    /** A tool of the strip was picked: its screen is handed on. */
    default void dispatch(app.ui.base2.events.StickerSelectEvent event) {
        onInit(event);
    }
}
