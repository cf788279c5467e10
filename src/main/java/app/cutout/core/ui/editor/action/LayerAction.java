package app.cutout.core.ui.editor.action;

import app.common.context.CutoutEditorContext;
import app.cutout.core.ui.editor.helper.LayerActionHistory;
import app.cutout.core.ui.layer.model.CutoutEditorLayer;

/** An undo step of the cutout editor: a layer change under a context. */
public class LayerAction {
    public LayerActionHistory helper;
    public CutoutEditorLayer layer;
    public CutoutEditorContext context;
    public int type;

    public static LayerAction create(LayerActionHistory helper, CutoutEditorLayer layer, CutoutEditorContext context, int type) {
        LayerAction action = new LayerAction();
        action.helper = helper;
        action.layer = layer;
        action.context = context;
        action.type = type;
        return action;
    }
}
