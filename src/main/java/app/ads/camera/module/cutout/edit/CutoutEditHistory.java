package app.ads.camera.module.cutout.edit;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.cutout.action.EditAction;
import app.layout.node.TileDescriptor;

/**
 * The undo history of the cutout edit page: each edit (an {@link EditAction} or a snapshot) is
 * pushed, and a new one drops what was undone. The state holds what the next snapshot records.
 */
public class CutoutEditHistory {
    public final List<Object> undoStack = new ArrayList<>();
    public final List<Object> redoStack = new ArrayList<>();
    public final State state = new State();

    public static class State {
        public TileDescriptor maskDescriptor;
    }

    public void push(Object entry) {
        undoStack.add(entry);
        redoStack.clear();
    }

    public void onResult(EditAction action) {
        push(action);
    }

    /** Pushes a layer step of the cutout edit page. */
    public void execute(app.editor.layers.loader.StickerState step) {
        push(step);
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }
}
