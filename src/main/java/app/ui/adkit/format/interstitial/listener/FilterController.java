package app.ui.adkit.format.interstitial.listener;

import app.shadow.model.ShadowParams;
import app.ui.model.ScreenModel;
import app.ui.screen.Screen;

/**
 * Screen with index, tab and remove-at callbacks, exposing a ScreenModel and ShadowParams.
 */
public interface FilterController extends Screen {
    default void onSetIndex(int index) {
    }

    default void onPrepare() {
    }

    default void onRemoveAt(int index) {
    }

    default ScreenModel getNode() {
        return null;
    }

    default void onSetTab(int position) {
    }

    default void onFinish() {
    }

    default ShadowParams getShadowParams() {
        return null;
    }

    void onShow();


    // What the shadow filter panel asks of its controller; a controller without those options keeps these.

    /** The setting to show when the panel opens, or null for none (the first option, slider at 25). */
    default app.shadow.model.FilterPanelSetting getCurrentSetting() {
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

    // What the cutout page's effect panel asks of its controller; a controller without those options keeps these.
    default void onProgressChanged(int progress) {
    }

    default void refreshEffect() {
    }

    default app.lib.model.EditParams getCurrent() {
        return null;
    }

    default void setType(int type) {
    }

    default void setSize(int size) {
    }

    default void apply() {
    }

    default app.core.base.cutout.editor.edit.effect.EffectParams getResult() {
        return null;
    }

    default void restoreDefaults() {
    }
}
