package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.interstitial.model.loader.AdSource;
import app.ui.data.ScreenNode;

/**
 * Holds one ScreenNode, read through getNode and replaced through setNode.
 */
public interface DbSchema extends Screen {
    void onShow();
    ScreenNode getNode();
    void setNode(ScreenNode node);
    void loadConfig(AdSource loader);
}
