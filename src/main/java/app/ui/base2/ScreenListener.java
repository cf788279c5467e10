package app.ui.base2;

public interface ScreenListener {
    /**
     * Raw type, so the screen's operation type is not carried through.
     */
    default void onScreenChanged(ScreenContract screen) {
    }

    /** A row's screen was chosen. */
    default void onItemSelected(ScreenContract screen) {
        onScreenChanged(screen);
    }

    /** A row was tapped; the listener takes it as chosen. */
    default void onItemClick(ScreenContract screen) {
        onItemSelected(screen);
    }
}
