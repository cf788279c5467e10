package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;

/**
 * Extends ScreenMarker rather than Screen; its only hook receives a ScreenContract.
 */
public interface EffectItem extends ScreenMarker {
    void onContract(ScreenContract callback);

    /** A row was tapped; handed on as the hook. */
    default void onItemClick(ScreenContract item) {
        onContract(item);
    }
}
