package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.effect.spiral.CheckedCallback;
import app.ui.screen.Screen;

/**
 * Screen exposing a count, a label and a level, with a CheckedCallback supplied through
 * bindCallback.
 */
public interface SpiralPresenter extends Screen {
    void onItemClick(ScreenNode msg, String text);

    void onShow();

    void onRelease();

    int getCount();

    void onReset();

    String getLabel();

    void setLevel(int position);

    void bindCallback(CheckedCallback callback);
}
