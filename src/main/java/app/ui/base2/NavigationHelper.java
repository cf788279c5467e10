/*
 * Back and pause handling that BaseScreen hands off to; back is reported unhandled, and pause does
 * nothing.
 */
package app.ui.base2;

public final class NavigationHelper {

    public static boolean handleBackPressed(ScreenContract screen) {
        return false;
    }

    public static void handlePause(ScreenContract screen) {

    }
}
