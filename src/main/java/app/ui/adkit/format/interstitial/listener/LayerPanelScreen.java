package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.screen.Screen;

/**
 * Callbacks a Screen receives for layer changes; onDismiss and close are redeclared from Screen,
 * so implementers must provide both.
 */
public interface LayerPanelScreen extends Screen {
    void onClear();
    void onDismiss();

    void onRemove(int i);

    void onSwitch(ScreenNode node, int pos, int minMargin);

    void onUpdate(int count, float progress, int minMargin);

    void onSelect(int layerIndex);

    void onAttach(ScreenNode key, BaseScreen group);

    @Override
    void close();

}
