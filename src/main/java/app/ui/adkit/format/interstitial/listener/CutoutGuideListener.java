package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;

/**
 * Progress and seek each pass one int, between separate start and end calls.
 */
public interface CutoutGuideListener extends Screen {
    void onProgressChanged(int m);
    void onStart();
    void onEnd();
    void onSeek(int m);
    /** The guide's mode icons: 1 for the first, 0 for the second. */
    void onModeChanged(int mode);
    void onMoreClicked();
}
