package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.interstitial.app.AdRequest;

/**
 * Gives a selection as one int, and a request with its type and id.
 */
public interface AdSelectionListener extends Screen {
    void onSelected(int flop);
    void onRequest(int type, AdRequest layer, int id);
}
