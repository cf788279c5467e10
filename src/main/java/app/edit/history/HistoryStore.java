package app.edit.history;

import android.graphics.Matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import app.layout.node.AppContext2;

/** The cutout edit page's undo and redo steps (template-node steps). */
public class HistoryStore {
    public static class Entry {
        /** A background's saved state: its matrix when it was left. */
        public static class Snapshot {
            public Matrix matrix;
        }
    }

    public final Deque<AppContext2> undo = new ArrayDeque<>();
    public final Deque<AppContext2> redo = new ArrayDeque<>();

    /** A new step: it can be undone, and nothing undone before it can be redone. */
    public void push(AppContext2 step) {
        undo.push(step);
        redo.clear();
    }

    /** The step to undo (now redoable), or null. */
    public AppContext2 popUndo() {
        AppContext2 step = undo.poll();
        if (step != null) {
            redo.push(step);
        }
        return step;
    }

    /** The step to redo (now undoable again), or null. */
    public AppContext2 popRedo() {
        AppContext2 step = redo.poll();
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

    public void submit(AppContext2 step) {
        push(step);
    }

    /** The last step taken, or null. */
    public AppContext2 getState() {
        return undo.peek();
    }
}
