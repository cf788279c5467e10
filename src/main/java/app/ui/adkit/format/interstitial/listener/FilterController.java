package app.ui.adkit.format.interstitial.listener;

import app.shadow.model.ShadowParams;
import app.ui.model.ScreenModel;
import app.ui.screen.Screen;

/**
 * Screen with index, tab and remove-at callbacks, exposing a ScreenModel and ShadowParams.
 */
public interface FilterController extends Screen {
    void onSetIndex(int index);

    void onPrepare();

    void onRemoveAt(int index);

    ScreenModel getNode();

    void onSetTab(int position);

    void onFinish();

    ShadowParams getShadowParams();

    void onShow();

}
