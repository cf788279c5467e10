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


    // What the shadow filter panel asks of its controller; a controller without those options keeps these.

    /** The setting to show when the panel opens, or null for none (the first option, slider at 25). */
    default app.shadow.model.NetworkException getCurrentSetting() {
        return null;
    }

    default void onItemSelected(int type) {
    }

    default void setFirstProgress(int progress) {
    }

    default void setSecondProgress(int progress) {
    }

    default void onSeekStart() {
    }

    default void onSeekStop() {
    }

    default void confirm() {
    }

    /** The screen the panel serves, or null. */
    default app.ui.data.ScreenNode getAppContext() {
        return null;
    }
}
