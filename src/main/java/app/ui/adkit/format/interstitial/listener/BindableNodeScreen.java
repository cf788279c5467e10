/*
 * Screen callbacks for show, dismiss, and binding a ScreenNode to the implementer.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.ui.screen.Screen;

public interface BindableNodeScreen extends Screen {
    void onShow();
    void onDismiss();

    void onBind(ScreenNode key);

}
