package app.ui.adkit.format.interstitial.listener;

/** The view side of the cutout editor: shows one of its panels. */
public interface EditorView {
    void showPanel(int panel);
}
