package app.ui.screen;

/**
 * doesn't have any method, use to mark any class is screen
 */
public interface ScreenMarker {

}
