package app.edit.history;

import android.graphics.Matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import app.layout.node.EditHistoryNode;

/** The cutout edit page's undo and redo steps (template-node steps). */
public class HistoryStore {
    public static class Entry {
        /** A background's saved state: its matrix when it was left. */
        public static class Snapshot {
            public Matrix matrix;
        }
    }

    public final Deque<EditHistoryNode> undo = new ArrayDeque<>();
    public final Deque<EditHistoryNode> redo = new ArrayDeque<>();

    /** A new step: it can be undone, and nothing undone before it can be redone. */
    public void push(EditHistoryNode step) {
        undo.push(step);
        redo.clear();
    }

    /** The step to undo (now redoable), or null. */
    public EditHistoryNode popUndo() {
        EditHistoryNode step = undo.poll();
        if (step != null) {
            redo.push(step);
        }
        return step;
    }

    /** The step to redo (now undoable again), or null. */
    public EditHistoryNode popRedo() {
        EditHistoryNode step = redo.poll();
        if (step != null) {
            undo.push(step);
        }
        return step;
    }

    public boolean canUndo() {
        return !undo.isEmpty();
    }

    public boolean canRedo() {
        return !redo.isEmpty();
    }

    // The studio's effect edit (app/photo/core/studio/edit/cutout/EffectEditSession) submits its
    // steps here, taken over the step before them.
    public HistoryStore getQueue() {
        return this;
    }

    public void submit(EditHistoryNode step) {
        push(step);
    }

    /** The last step taken, or null. */
    public EditHistoryNode getState() {
        return undo.peek();
    }
}
