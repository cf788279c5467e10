package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.ScreenMarker;
import app.core.view.ViewEvent;

/**
 * Open and close events arrive as separate calls, each with its event.
 */
public interface ViewOpenCloseListener extends ScreenMarker {
    void onOpenEvent(ViewEvent url);
    void onCloseEvent(ViewEvent url);

    /** A tool was picked: its view opens. */
    default void onSelect(ViewEvent event) {
        onOpenEvent(event);
    }
}
