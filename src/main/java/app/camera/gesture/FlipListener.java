package app.camera.gesture;

/**
 * Told when the doodle view's undo and redo become possible or impossible, and after each flip
 * toggle with the new horizontal or vertical flip state.
 */
public interface FlipListener {
    void onUndoChanged(boolean enabled);

    void onRedoChanged(boolean enabled);

    default void onHorizontalFlip(boolean fx) {
    }

    default void onVerticalFlip(boolean fy) {
    }
}
