package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.base2.ScreenContract;

/**
 * A screen whose only added step is being given a ScreenContract.
 */
public interface ContractBoundScreen extends Screen {
    void bindContract(ScreenContract ctx);
}
