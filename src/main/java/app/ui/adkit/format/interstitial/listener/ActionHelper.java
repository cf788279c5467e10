/*
 * Screen callbacks for binding a ScreenNode, attaching one with a BaseScreen, and reporting mode,
 * removal and transform changes.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.screen.Screen;

public interface ActionHelper extends Screen {
    void onBind(ScreenNode key);

    void onRemove(int opacity);

    void onSetMode(int mode);

    void onAttach(ScreenNode key, BaseScreen parameter);

    void onTransform(int count, float progress, int minMargin);
}
