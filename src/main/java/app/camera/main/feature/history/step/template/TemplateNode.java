package app.camera.main.feature.history.step.template;

import app.camera.main.feature.history.step.EditState;

/** A step's two states: the one undo restores and the one redo restores. */
public class TemplateNode {
    public final EditState undo;
    public final EditState redo;

    public TemplateNode(EditState undo, EditState redo) {
        this.undo = undo;
        this.redo = redo;
    }
}
