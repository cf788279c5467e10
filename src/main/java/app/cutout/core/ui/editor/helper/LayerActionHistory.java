package app.cutout.core.ui.editor.helper;

import java.util.ArrayList;
import java.util.List;

import app.common.context.CutoutEditorContext;
import app.cutout.core.ui.editor.action.LayerAction;

/** The cutout editor's history: the steps handed to it and the context they are recorded under. */
public class LayerActionHistory {
    public final List<LayerAction> actions = new ArrayList<>();
    public CutoutEditorContext context;

    public void handle(LayerAction action) {
        actions.add(action);
    }

    public void setContext(CutoutEditorContext context) {
        this.context = context;
    }
}
