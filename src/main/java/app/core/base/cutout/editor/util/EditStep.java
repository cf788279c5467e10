package app.core.base.cutout.editor.util;

import java.util.Stack;

import app.drawing.erase.BaseLayer;
import app.lib.model.EditParams;

/** One undo step of the page: a layer edited under its params (type 0 an erase). */
public class EditStep {
    public int index;
    public BaseLayer layer;
    public EditParams params;
    public int type;

    public static EditStep create(Stack<EditStep> stack, BaseLayer layer, EditParams params, int type) {
        EditStep step = new EditStep();
        step.index = stack.size();
        step.layer = layer;
        step.params = params;
        step.type = type;
        return step;
    }
}
