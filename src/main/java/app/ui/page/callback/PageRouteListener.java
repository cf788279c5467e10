/*
 * Marker listener told of page events as two strings and of the page closing.
 */
package app.ui.page.callback;

import app.ui.screen.ScreenMarker;

public interface PageRouteListener extends ScreenMarker {
    void onPageEvent(String str, String bundle);

    void onPageClosed();
}
