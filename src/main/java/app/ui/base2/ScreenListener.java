package app.ui.base2;

public interface ScreenListener {
    /**
     * Raw type, so the screen's operation type is not carried through.
     */
    void onScreenChanged(ScreenContract screen);
}
