package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;

/**
 * Controller of the VIP sheet: told when it shows and when the user confirms; closes it through
 * {@link Screen}.
 */
public interface VipEquityPresenter extends Screen {
    void onShow();

    void onConfirm();
}
