package app.studio.core.feature.editor.listener;

import app.ui.data.AppContext2;

/** Hears the studio's cutout panel: shown, cancelled, an item picked, a person to add, closed. */
public interface CutoutPanelListener {
    void onShow();

    boolean isCutoutMode();

    AppContext2 refreshSelectedItem();

    void onCutoutCancel();

    void onAddPerson();

    void onItemSelected(AppContext2 item);

    void close();
}
