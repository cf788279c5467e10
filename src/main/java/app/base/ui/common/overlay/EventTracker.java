package app.base.ui.common.overlay;

/**
 * The base type of the page trackers ({@link app.camera.ui.fragment.BackHandler}); it declares
 * nothing of its own.
 */
public interface EventTracker {
}
