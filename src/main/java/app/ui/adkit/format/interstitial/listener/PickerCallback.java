package app.ui.adkit.format.interstitial.listener;

import app.blend.settings.BlendSelection;

/** The presenter of the blend picker panel: its choice, told each change, and the panel's buttons. */
public interface PickerCallback {
    void onReady();

    /** The choice to start from; null for none yet. */
    BlendSelection getAdapter();

    void onValueChanged(BlendSelection selection);

    void onSeekEnd();

    void onIconClick();

    void close();
}
