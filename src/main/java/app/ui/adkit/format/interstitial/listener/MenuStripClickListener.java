package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;

/** Told which item of a menu strip was tapped. */
public interface MenuStripClickListener extends ScreenMarker {
    void onItemClick(ScreenContract item);
}
