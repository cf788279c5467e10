/*
 * A ScreenMarker that must supply its own close, with dismiss routed to it.
 */
package app.ui.screen;

public interface Screen extends ScreenMarker {

    void close();

    default void dismiss() {
        close();
    }

}
