package app.ads.camera.module.graffiti.helper;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.graffiti.state.EditAction;
import app.ui.data.ScreenNode;

/** The page's edit context: the node being edited and the undo history. */
public class EditContext {
    public ScreenNode context = new ScreenNode(0);
    public final List<EditAction> stage = new ArrayList<>();

    public ScreenNode getContext() {
        return context;
    }

    public List<EditAction> getStage() {
        return stage;
    }
}
