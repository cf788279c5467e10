package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;

/**
 * Screen with a single show callback and no other operations.
 */
public interface VipEquityPresenter extends Screen {
    void onShow();
}
