package app.camera.gesture;

/**
 * Reports the new horizontal or vertical flip state after each toggle.
 */
public interface FlipListener {
    void onHorizontalFlip(boolean fx);
    void onVerticalFlip(boolean fy);
}
