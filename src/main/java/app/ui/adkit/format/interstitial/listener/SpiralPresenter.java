package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.effect.spiral.CheckedCallback;
import app.ui.screen.Screen;

/**
 * Screen exposing a count, a label and a level, with a CheckedCallback supplied through
 * bindCallback.
 */
public interface SpiralPresenter extends Screen {
    default void onItemClick(ScreenNode msg, String text) {
    }

    void onShow();

    default void onRelease() {
    }

    default int getCount() {
        return 0;
    }

    default void onReset() {
    }

    default String getLabel() {
        return null;
    }

    default void setLevel(int position) {
    }

    default void bindCallback(CheckedCallback callback) {
    }

    // What the spiral menu panel asks of its presenter; a presenter without a menu keeps these.

    /** Confirms the chosen spiral. */
    default void onConfirm() {
    }

    /** The menu chosen: 0 or 1, or -1 while none is (the menu is then hidden). */
    default int getSelectedIndex() {
        return -1;
    }

    default String getSelectedSpiralId() {
        return null;
    }

    default void onSpiralClick(app.spiral.cache.ResourceItem spiral, String from) {
    }

    default void onMenuSelected(int index) {
    }

    default void onMaskGalleryClick() {
    }

    /** The panel's menu callback, as bindCallback takes it. */
    default void setCheckedCallback(CheckedCallback callback) {
        bindCallback(callback);
    }

    // What the cutout page's text panel asks of its presenter; a presenter without a text panel keeps these.
    default void selectIndex(int index) {
    }

    default void onItemSelected(app.core.base.cutout.resource.online.data.model.MaterialItem item, String text) {
    }

    default void pickImage() {
    }

    default void apply() {
    }

    default void clearChecked() {
    }

    default String getText() {
        return null;
    }
}
