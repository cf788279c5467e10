package app.camera.core.edit.gesture;

/** The doodle view's undo/redo bar: told when undo and redo become possible or impossible. */
public interface FlipListener {
    void setUndoEnabled(boolean enabled);

    void setRedoEnabled(boolean enabled);
}
