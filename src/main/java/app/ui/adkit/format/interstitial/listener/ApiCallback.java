package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.base2.BaseScreen;
import app.blend.settings.LayerBlendSettings;
import app.ui.data.ScreenNode;

/**
 * A screen with two sides: blend settings, and a name, binding and node.
 */
public interface ApiCallback extends Screen {

    void onShow();

    String getName();

    void onBind(String a, BaseScreen b);

    /**
     * Passes blend settings in, and getSession returns the current ones.
     */
    void applyBlend(LayerBlendSettings c);
    LayerBlendSettings getSession();

    void reset();

    void onNode(ScreenNode node);
}
